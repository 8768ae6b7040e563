/*
 * Continuation for PaymentMeanUseCase.getPaymentMeans. Besides result and label, it has temp,
 * savedString and updateOrder fields; the re-entered call gets only nulls, so values it needs
 * across a suspension must be held there.
 */
package app.account;

import app.domain.UpdateOrder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountryContinuation2 extends ContinuationImpl {
    public int label;
    public PaymentMeanUseCase temp;
    public String savedString;
    public UpdateOrder updateOrder;
    public Object result;
    public final PaymentMeanUseCase owner;

    public CountryContinuation2(PaymentMeanUseCase paymentMeanUseCase, Continuation continuation) {
        super(continuation);
        this.owner = paymentMeanUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label before calling the method again with this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.getPaymentMeans(null, null, null, this);
    }
}
