/*
 * A continuation for ReservationTransactionService.loadReferenceReservation. On resume it stores
 * the outcome and calls that method again with null and itself.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StationContinuation extends ContinuationImpl {
    public ReservationTransactionService previousService;
    public Object result;
    public int label;
    public final ReservationTransactionService service;

    public StationContinuation(ReservationTransactionService reservationTransactionService, Continuation completionCont) {
        super(completionCont);
        this.service = reservationTransactionService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption; previousService is not written here.
        this.label |= Integer.MIN_VALUE;
        return this.service.loadReferenceReservation(null, this);
    }
}
