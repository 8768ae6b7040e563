/*
 * Continuation for the suspending ReservationTransactionService.fetchTransactions that holds only
 * the label and the resumed value, since no locals are saved between suspensions.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrappedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReservationTransactionService this$0;

    public WrappedContinuation(ReservationTransactionService reservationTransactionService, Continuation continuation) {
        super(continuation);
        this.this$0 = reservationTransactionService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchTransactions with a null first argument, and the flagged label makes the
        // call continue from the saved state.
        return this.this$0.fetchTransactions(null, this);
    }
}
