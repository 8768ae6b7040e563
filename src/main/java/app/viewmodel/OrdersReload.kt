// Written from its caller (ProfileAccountOrdersFragment.onResume): PurchasesViewModel3 = the missing ProfileAccountOrdersViewModel.
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.charging.uimodel.OrderUiModel
import app.domain.Order
import app.ui.event.DisplayErrorMessageId
import app.ui.event.ItemsLoadedState
import app.ui.event.LoadingState
import app.main.ErrorMessageMapper
import kotlinx.coroutines.launch

// The order model carries no offer name, so rows show none (OrderUiModel allows null).
/** Loads the orders awaiting validation into [PurchasesViewModel3.mapper]: loading on/off, then the rows or an error message. */
fun PurchasesViewModel3.reloadData() {
    // Posts LoadingState(true) at once, then collects the order fetch in viewModelScope, turning
    // each emission into rows or an error message; LoadingState(false) follows once the flow
    // completes or throws.
    mapper.setValue(LoadingState(true))
    viewModelScope.launch {
        try {
            purchasesTransactions.fetchPersonalContracts().collect { result ->
                // fetchPersonalContracts passes a failed order fetch on as Success(null).
                val orders = (result as? app.result.Success<*>)?.value as? List<*>
                if (orders != null) {
                    // The cast `it as Order` throws for any element that is not an Order, and the
                    // catch below turns that into an error message.
                    mapper.setValue(ItemsLoadedState(orders.map { OrderUiModel(it as Order, null) }))
                } else {
                    // Success(null), a Failure or a Loading value all land here, so any emission
                    // that is not a list shows the generic message mapped from null.
                    mapper.setValue(DisplayErrorMessageId(ErrorMessageMapper.toMessageResId(null)))
                }
            }
        } catch (e: Exception) {
            mapper.setValue(DisplayErrorMessageId(ErrorMessageMapper.toMessageResId(e)))
        }
        // This runs after normal completion or a caught exception, so the loading indicator is
        // cleared either way.
        mapper.setValue(LoadingState(false))
    }
}
