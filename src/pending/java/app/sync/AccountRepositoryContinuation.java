/*
 * Holds the state of a suspended addPaymentMean call on a PaymentMeanRepository and re-enters that
 * method when resumed.
 */
package app.sync;

import fg.Continuation;
import hg.ContinuationImpl;

public final class AccountRepositoryContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public final PaymentMeanRepository this$0;

    public AccountRepositoryContinuation(PaymentMeanRepository $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit and keeps the low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addPaymentMean(null, null, this);
    }
}
