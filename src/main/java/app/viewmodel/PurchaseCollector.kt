// Written from its callers (PurchasesViewModel.fetchPurchaseById collects the order lookup into PurchaseCollector(this, 0, purchaseId); the search screen's handler reacts to UserStatusEvent, InformationIncorrectEvent and DisplayLoadingStatus on formLiveData).
package app.viewmodel

import app.charging.uimodel.UnconnectedUser
import app.domain.Order
import app.result.Success
import app.ui.event.DisplayLoadingStatus
import app.ui.event.InformationIncorrectEvent
import app.ui.event.UserStatusEvent
import kotlinx.coroutines.flow.FlowCollector

/** A found order opens its charge monitoring (by order id and verification code); no order means the entries were wrong. Kind 0
 *  is the search by tracking code (an anonymous charge, so the monitoring shows the anonymous-charge help and the stop
 *  button), kind 1 the search by e-mail and order code. */
class PurchaseCollector(
    private val viewModel: PurchasesViewModel,
    private val kind: Int,
    private val purchaseId: String,
) : FlowCollector<Any?> {
    /**
     * Each emitted value posts one outcome on formLiveData and then ends the loading, so a flow
     * that emits twice posts twice. Only a Success holding an Order counts as found; a Failure, a
     * Loading value or any other payload reads as wrong entries. The found order's id and
     * verification code go into UnconnectedUser, whose third argument is true only for kind 0.
     */
    override suspend fun emit(value: Any?) {
        val order = (value as? Success<*>)?.value as? Order
        viewModel.formLiveData.value =
            if (order != null) UserStatusEvent(UnconnectedUser(order.id, order.verificationCode, kind == 0)) else InformationIncorrectEvent.INSTANCE
        viewModel.formLiveData.value = DisplayLoadingStatus(false)
    }
}
