package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.account.AccountFetchHolder
import app.account.ReservationTransactionService
import app.charging.uimodel.EmptyState
import app.charging.uimodel.LifecycleState
import app.charging.uimodel.UiState
import app.charging.uimodel.UnconnectedUser
import app.main.ErrorMessageMapper
import app.sync.ChargeTransactionRepository
import app.sync.DeleteItemJob
import app.ui.event.DisplayBannerErrorMessage
import app.ui.event.DisplayErrorMessageWithPullIn
import app.ui.state.StateCollector
import app.ui2.BaseViewModel
import app.viewmodel.flow.StateFlowCollector
import com.draririo.ev.msp.slms.R
import coroutine.CoroutineLauncher
import errors.ConflictReason
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import result.Success

/**
 * Satın alma işlemlerini yükleyen ve hata durumlarını UI'a ileten ViewModel.
 */
class PurchasesViewModel2(
    private val uiState: UiState?,
    private val fetchPurchasesTransactions: ReservationTransactionService,
    private val handlingErrorsServer: ErrorMessageMapper,
    private val terminatePurchaseUseCase: AccountFetchHolder
) : BaseViewModel(null, null) {
    private var lifecycleState: LifecycleState = LifecycleState.ACTIVE
    private val resultLiveData = MutableLiveData<Any?>()
    private val isLoading = false
    /**
     * channelFlow is cold, so loadPurchases runs again on Dispatchers.IO each time stateFlow is
     * collected.
     */
    private val stateFlow = channelFlow<Any?> {
        loadPurchases()
    }.flowOn(Dispatchers.IO)


    private suspend fun loadPurchases() {
        fetchPurchasesTransactions.fetchInProgressTransactions().collect(ChargeMonitoringCollector(this,0))
    }

     suspend fun terminatePurchase(locationId: String, isInternal: Boolean) {
        // The deletion job runs on Dispatchers.IO, and the repository cast throws if it is not a
        // ChargeTransactionRepository.
        val flow = CoroutineLauncher.runOn(
            Dispatchers.IO,
            DeleteItemJob((fetchPurchasesTransactions.repository as ChargeTransactionRepository),
                locationId, null)
        )

        flow.collect( ChargeResultCollector(this,locationId,isInternal))
    }
    /**
     * A ConflictReason is checked before the server-error test. Internal callers get a fixed
     * banner, and other callers get a pull-in message mapped from the error.
     */
    private fun handleFailure(error: Throwable, isInternal: Boolean) {

        if (error is ConflictReason) {
            // postValue allows calls from a background thread, and only the last value posted
            // before the main thread runs is delivered.
            resultLiveData.postValue(
                if (isInternal) {
                    DisplayBannerErrorMessage(R.string.charge_monitoring_order_still_processing)
                } else {
                    DisplayErrorMessageWithPullIn<String>(
                        true,
                        handlingErrorsServer.toMessageResId(error)
                    )
                }
            )
        } else if (handlingErrorsServer.isServerError(error)) {
            resultLiveData.postValue(
                if (isInternal) {
                    DisplayBannerErrorMessage(R.string.error_charge_monitoring_pull_in)
                } else {
                    DisplayErrorMessageWithPullIn<Any>(
                        true,
                        handlingErrorsServer.toMessageResId(error)
                    )
                }
            )
        } else {
            // Any other error goes through postFailure with isInternal set to true.
            postFailure(error, isInternal = true)
        }
    }
    /**
     * Returns whatever the collector left in the holder, or Success of an empty list for states
     * other than EmptyState and UnconnectedUser.
     */
    suspend fun handleState(state: UiState): Any {

        // The holder lets the collector replace the default result before it is returned.
        val resultHolder = Ref.ObjectRef<Any>()
        resultHolder.element = Success(emptyList<Pair<Any, Any>>())

        if (state is EmptyState) {
            fetchPurchasesTransactions.fetchInProgressTransactions()
                .collect(StateCollector(5,resultHolder))
            return resultHolder.element
        }

        if (state is UnconnectedUser  ) {
            // Only transactions for the state's orderId are loaded here.
            fetchPurchasesTransactions.fetchTransactions(state.orderId)
                .collect(StateFlowCollector(resultHolder, 15, this))
            return resultHolder.element
        }

        return resultHolder.element
    }


    private fun postFailure(error: Throwable, isInternal: Boolean) {
        val messageResId = handlingErrorsServer.toMessageResId(error)
        resultLiveData.postValue(
            DisplayErrorMessageWithPullIn<Any>(
                isInternal,
                messageResId
            )
        )
    }
}
