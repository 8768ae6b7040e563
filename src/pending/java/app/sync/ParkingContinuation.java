/*
 * Carries the state of a suspended ChargeTransactionRepository.fetchTransactions call;
 * invokeSuspend saves the result, flags label and re-enters that method.
 */
package app.sync;

import fg.Continuation;
import hg.ContinuationImpl;

public final class ParkingContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChargeTransactionRepository this$0;

    public ParkingContinuation(ChargeTransactionRepository $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTransactions(null, this);
    }
}
