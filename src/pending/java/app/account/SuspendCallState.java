/*
 * Keeps the state of a suspended awaitDelivered call and calls that method again when resumed.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendCallState extends ContinuationImpl {
    public Object input;
    public int flags;
    public final DeliveryUseCase source;
    public SuspendCallState(DeliveryUseCase source, Continuation completion) {
        super(completion);
        this.source = source;
    }
    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Sign bit marks this state as being resumed
        this.flags |= Integer.MIN_VALUE;
        // Re-enters awaitDelivered with this same object, so its stored input and flags go along
        // with the call.
        return DeliveryUseCase.awaitDelivered(source, null, this);
    }
}
