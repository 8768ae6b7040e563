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
import app.ui.event.DisplayBannerErrorMessage
import app.ui.event.DisplayErrorMessageWithPullIn
import app.ui.state.StateCollector
import app.ui2.BaseViewModel
import app.viewmodel.flow.StateFlowCollector
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.withContext
import app.error.ConflictReason
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.result.Success

/**
 * Satın alma işlemlerini yükleyen ve hata durumlarını UI'a ileten ViewModel.
 */
class PurchasesViewModel2(
    @JvmField val uiState: UiState?,
    @JvmField val fetchPurchasesTransactions: ReservationTransactionService,
    @JvmField val handlingErrorsServer: ErrorMessageMapper,
    private val terminatePurchaseUseCase: AccountFetchHolder
) : BaseViewModel(null, null) {
    @JvmField var lifecycleState: LifecycleState = LifecycleState.ACTIVE
    @JvmField val resultLiveData = MutableLiveData<Any?>()
    @JvmField val isLoading = false
    /**
     * channelFlow is cold, so the periodic refresh starts again each time stateFlow is collected; on the main
     * thread, because ChargeMonitoringCollector sets resultLiveData's value (not allowed from a background thread).
     */
    val stateFlow = channelFlow<Any?> {
        // The refresh ends by sending to its own closed scope once the screen has gone (PeriodicRefreshTask): the end of polling.
        try { PeriodicRefreshTask(this@PurchasesViewModel2).refresh(this) } catch (_: kotlinx.coroutines.channels.ClosedSendChannelException) {}
    }.flowOn(Dispatchers.Main)


    suspend fun loadPurchases() {
        fetchPurchasesTransactions.fetchInProgressTransactions().collect(ChargeMonitoringCollector(this,0))
    }

     suspend fun terminatePurchase(locationId: String, isInternal: Boolean) {
        // The order's transaction is fetched on Dispatchers.IO, and the repository cast throws if it is not a
        // ChargeTransactionRepository.
        val flow = withContext(Dispatchers.IO) {
            // The order's charge (a list of one; ChargeResultCollector takes the ChargeTransaction itself).
            (terminatePurchaseUseCase.repository as ChargeTransactionRepository).fetchSpecificTransaction(locationId)
                .map { if (it is Success<*>) Success((it.value as List<*>).first()) else it }
        }

        flow.collect( ChargeResultCollector(this,locationId,isInternal))
    }
    /**
     * A ConflictReason is checked before the server-error test. Internal callers get a fixed
     * banner, and other callers get a pull-in message mapped from the error.
     */
    fun handleFailure(error: Throwable, isInternal: Boolean) {

        if (error is ConflictReason) {
            // postValue allows calls from a background thread, and only the last value posted
            // before the main thread runs is delivered.
            resultLiveData.postValue(
                if (isInternal) {
                    DisplayBannerErrorMessage(R.string.charge_monitoring_order_still_processing)
                } else {
                    DisplayErrorMessageWithPullIn(
                        true,
                        ErrorMessageMapper.toMessageResId(error)
                    )
                }
            )
        } else if (ErrorMessageMapper.isServerError(error)) {
            resultLiveData.postValue(
                if (isInternal) {
                    DisplayBannerErrorMessage(R.string.error_charge_monitoring_pull_in)
                } else {
                    DisplayErrorMessageWithPullIn(
                        true,
                        ErrorMessageMapper.toMessageResId(error)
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


    fun postFailure(error: Throwable, isInternal: Boolean) {
        val messageResId = ErrorMessageMapper.toMessageResId(error)
        resultLiveData.postValue(
            DisplayErrorMessageWithPullIn(
                isInternal,
                messageResId
            )
        )
    }
}
