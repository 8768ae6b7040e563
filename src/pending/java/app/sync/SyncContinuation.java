/*
 * Stores the state of a suspended PaymentMeanRepository.updatePaymentMean call and, when resumed,
 * sets the sign bit of label and calls updatePaymentMean again.
 */
package app.sync;

import fg.Continuation;
import hg.ContinuationImpl;

public final class SyncContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public final PaymentMeanRepository this$0;

    public SyncContinuation(PaymentMeanRepository $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updatePaymentMean(null, this);
    }
}
