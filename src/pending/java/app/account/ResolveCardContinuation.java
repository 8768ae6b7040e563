/*
 * Holds the resume state for DeliveryUseCase.fetchDeliveryStatus, keeping the owner and the placed
 * order across suspension. The method is static, so resuming passes the use case explicitly along
 * with null and itself.
 */
package app.account;

import app.domain.PlacedOrder;
import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class ResolveCardContinuation extends ContinuationImpl {

    public int state;

    public DeliveryUseCase owner;

    public PlacedOrder placedOrder;

    public Object result;

    public final DeliveryUseCase useCase;

    public ResolveCardContinuation(DeliveryUseCase useCase, Continuation $completion) {
        this.useCase = useCase;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit without changing the low bits, so state 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return DeliveryUseCase.fetchDeliveryStatus(this.useCase, null, this);
    }

}
