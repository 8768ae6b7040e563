/*
 * A continuation for ReservationTransactionService.fetchInProgressTransactions. invokeSuspend
 * saves the outcome and calls that method again with this continuation.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReservationTransactionService service;

    public RepositoryContinuation(ReservationTransactionService reservationTransactionService, Continuation completionCont) {
        super(completionCont);
        this.service = reservationTransactionService;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting label's sign bit lets fetchInProgressTransactions recognize a resumption rather
        // than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchInProgressTransactions(this);
    }
}
