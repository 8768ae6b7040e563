/*
 * Continuation for the owning payment-mean service's updatePaymentMean; temp and savedFlag can
 * keep values across a suspension.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation2 extends ContinuationImpl {
    public int label;
    public FiservPaymentMeanService temp;
    public boolean savedFlag;
    public Object result;
    public final FiservPaymentMeanService owner;

    public LoadContinuation2(FiservPaymentMeanService fiservPaymentMeanService, Continuation continuation) {
        super(continuation);
        this.owner = fiservPaymentMeanService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes nulls and false, so the real arguments must come from the saved fields,
        // not from this call.
        return owner.updatePaymentMean(null, null, false, this);
    }
}
