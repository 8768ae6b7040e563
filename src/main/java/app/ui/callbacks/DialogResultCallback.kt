// Written from its callers (ChargeMonitoringEventHandler kind 2 observes the stop-charge dialog with kind 17): a dialog result handler.
package app.ui.callbacks

import androidx.lifecycle.viewModelScope
import app.charging.uimodel.UnconnectedUser
import app.repository.PurchaseRepository
import app.result.Failure
import app.sync.ChargeTransactionRepository
import app.ui.event.ClickEventPrimary
import com.draririo.ev.msp.domain.models.ChargeTransaction
import com.draririo.ev.msp.fragments.map.ChargeMonitoringFragment
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class DialogResultCallback(
    private val fragment: ChargeMonitoringFragment,
    private val kind: Int,
    private val item: Any?,
) : (Any?) -> Unit {
    /**
     * Any result other than ClickEventPrimary leaves the charge running and posts nothing.
     */
    override fun invoke(result: Any?) {
        // kind 17: "stop" on the stop-charge dialog stops the row's charge (an anonymous charge with its verification code), then
        // the list is read again; a refused stop shows its message.
        if (result is ClickEventPrimary) {
            val viewModel = fragment.createViewModel()
            // item must be the row's ChargeTransaction, or this throws ClassCastException.
            val transaction = item as ChargeTransaction
            // Null whenever uiState is not UnconnectedUser, and the stop request then goes without
            // a code.
            val code = (viewModel.uiState as? UnconnectedUser)?.verificationCode
            // Taken from Koin's global container and cast, so the PurchaseRepository binding must
            // be a ChargeTransactionRepository or this throws.
            val repository = GlobalContext.get().get<PurchaseRepository>() as ChargeTransactionRepository
            // Runs in the view model's scope, so collecting ends when the view model is cleared,
            // not when the dialog closes.
            viewModel.viewModelScope.launch {
                repository.stopCharge(transaction.orderId, code).collect {
                    // Every emission is handled: a Failure posts its error, which must be non-null
                    // because of !!, and every other emission reloads the monitoring data.
                    if (it is Failure) viewModel.postFailure(it.error!!, false) else fragment.fetchMonitoringData()
                }
            }
        }
    }
}
