/*
 * Continuation for the static PaymentMeanInteractor.resolveUserPaymentMeans, which gets the owner
 * passed in explicitly; temp can hold a value across a suspension.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation2 extends ContinuationImpl {
    public Object temp;
    public Object result;
    public int label;
    public final PaymentMeanInteractor owner;

    public FetchContinuation2(PaymentMeanInteractor paymentMeanInteractor, Continuation continuation) {
        super(continuation);
        this.owner = paymentMeanInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label before re-entry; the null argument carries no data.
        this.label |= Integer.MIN_VALUE;
        return PaymentMeanInteractor.resolveUserPaymentMeans(owner, null, this);
    }
}
