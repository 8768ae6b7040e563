// Written from its caller (app/viewmodel/ConnectionStateCollector: every session result goes to handleResponse): the badge
// delivery page's start: the user's delivery address for the form, the offer's boroughs (its sub-eMSPs) when it has some.
package app.viewmodel

import app.main.ErrorMessageMapper
import app.result.Failure
import app.result.Success
import app.ui.event.DeliveryBadgeAddressLoaded
import app.ui.event.DisplayBoroughInformation
import app.ui.event.LoadingEvent4
import app.ui.event.ProductError
import com.draririo.ev.msp.domain.models.account.User

/**
 * Called with every session result, so it runs again for each one.
 */
fun ServiceProductViewModel.handleResponse(response: Any?) {
    // A Failure without an error is mapped as an IllegalStateException, so an error message is
    // still posted.
    when (response) {
        is Success<*> -> {
            // A Success value that is not a User posts a null address.
            productEvents.value = DeliveryBadgeAddressLoaded((response.value as? User)?.deliveryAddress)
            // With no product or no sub-eMSP list, the list is empty and the first flag below is
            // false.
            val subEmsps = serviceProduct?.subEmspList ?: emptyList<Any>()
            // The flag is simply whether the list has entries. For example, two sub-eMSPs give
            // DisplayBoroughInformation(true, list, selected).
            productEvents.value = DisplayBoroughInformation(subEmsps.isNotEmpty(), subEmsps, serviceProduct?.selectedSubEmsp)
        }
        is Failure -> productEvents.value = ProductError(ErrorMessageMapper.toMessageResId(response.error ?: IllegalStateException()))
        else -> return
    }
    // Reached only after a Success or a Failure. Loading and other values return early and keep
    // the loader up.
    productEvents.value = LoadingEvent4(false)
}
