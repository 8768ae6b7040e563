/*
 * A continuation that resumes ReservationTransactionService.fetchPersonalContracts. invokeSuspend
 * records the outcome in result and re-enters that method with this object.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountryContinuation extends ContinuationImpl {
    public Object value;
    public Object result;
    public int label;
    public final ReservationTransactionService service;

    public CountryContinuation(ReservationTransactionService reservationTransactionService, Continuation completionCont) {
        super(completionCont);
        this.service = reservationTransactionService;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The high bit on label tells fetchPersonalContracts this is a resumption rather than a
        // new start; the value field is not written here.
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchPersonalContracts(this);
    }
}
