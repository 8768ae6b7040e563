package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.ReservationTransactionService
import app.account.UserCacheUseCase
import app.maintenance.MaintenanceDefaults as DefaultVariable
import app.main.ErrorMessageMapper
import com.draririo.ev.msp.domain.models.PurchaseChargeData

/**
 * Loads reservation purchase data for a reference; results are handled by a collector bound to
 * this instance.
 */
class PurchaseViewModel(
    private val fetchPurchasesTransactions: ReservationTransactionService,
    private val terminateReservationUseCase: UserCacheUseCase,
    private val defaultVariable: DefaultVariable,
    private val handlingErrorsServer: ErrorMessageMapper,
): ViewModel() {

    /*   LiveData - Observables   */
    @JvmField val liveData = MutableLiveData<Any>()
    /**
     * Nullable until purchase data has been received.
     */
    @JvmField var chargeData: PurchaseChargeData ?= null

    /*   Properties   */


    @JvmField var selectedId: String? = null


    suspend fun loadPurchases(
        reference: String
    ){
        // Case 0 selects how the collector treats the loaded reservation.
        fetchPurchasesTransactions.loadReferenceReservation(reference).collect(ResultCollector4(this, 0))
    }

    // Written from their callers (app/ui3 ReservationCancelAction, ReservationEventCollector, the confirm of the cancel dialog):
    /** The sheet's requests (events.CancelReservation); the sheet's collector hands each one to [cancelReservation]. */
    @JvmField val purchaseFlow = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)

    /** Cancels the reservation [id]; ResultCollector4 (mode 1) posts ActionSucceeded, BadRequestEvent (400) or the error message. */
    suspend fun cancelReservation(id: String) {
        (terminateReservationUseCase.repository as app.sync.ChargeTransactionRepository).cancelReservation(id)
            .collect(ResultCollector4(this, 1) as kotlinx.coroutines.flow.FlowCollector<Any?>)
    }
}
