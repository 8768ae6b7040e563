// Written from its callers (ChargeMonitoringEventHandler kind 2 observes the stop-charge dialog with kind 17): a dialog result handler.
package app.ui.callbacks

import androidx.lifecycle.viewModelScope
import app.ui.event.ClickEventPrimary
import com.draririo.ev.msp.domain.models.ChargeTransaction
import com.draririo.ev.msp.fragments.map.ChargeMonitoringFragment
import kotlinx.coroutines.launch

class DialogResultCallback(
    private val fragment: ChargeMonitoringFragment,
    private val kind: Int,
    private val item: Any?,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // kind 17: "stop" on the stop-charge dialog stops the row's charge.
        if (result is ClickEventPrimary) {
            val viewModel = fragment.createViewModel()
            val transaction = item as ChargeTransaction
            viewModel.viewModelScope.launch { viewModel.terminatePurchase(transaction.orderId, false) }
        }
    }
}
