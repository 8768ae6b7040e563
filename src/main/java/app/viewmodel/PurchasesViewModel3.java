/*
 * Holds the dependencies of a purchases screen. It keeps a reservation-transaction service and an
 * error mapper, both checked for null, plus a new SingleLiveEvent stored in the field named
 * mapper. No screen or action is passed to the base.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import app.account.ReservationTransactionService;
import app.main.ErrorMessageMapper;
import app.main.SingleLiveEvent;
import app.ui2.BaseViewModel;

public final class PurchasesViewModel3 extends BaseViewModel {
    public final ErrorMessageMapper errorHandler;
    public final SingleLiveEvent mapper;
    public final ReservationTransactionService purchasesTransactions;

    public PurchasesViewModel3(ReservationTransactionService reservationTransactionService, ErrorMessageMapper errorMessageMapper) {
        // The base view model gets no screen and no action.
        super(null, null);
        Intrinsics.checkNotNullParameter(reservationTransactionService, "purchasesTransactions");
        Intrinsics.checkNotNullParameter(errorMessageMapper, "handlingErrorsServer");
        this.purchasesTransactions = reservationTransactionService;
        this.errorHandler = errorMessageMapper;
        // Each instance gets its own SingleLiveEvent, which is not shared between view models.
        this.mapper = new SingleLiveEvent();
    }
}
