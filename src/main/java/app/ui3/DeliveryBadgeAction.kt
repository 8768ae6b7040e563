/*
 * Runs one of two actions for the delivery badge fragment, chosen by kind. Kind 0 validates the
 * address held by the receive-badge child fragment and the view model's service product,
 * publishing loading and error events on productEvents. It launches the address update in the view
 * model scope only when both checks pass. Any other kind returns the welcome activity's
 * NavController.
 */
package app.ui3

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.ui.event.DisplayError
import app.ui.event.LoadingEvent4
import app.viewmodel.UpdateAddressCoroutine
import androidx.navigation.Navigation
import com.draririo.ev.msp.activities.WelcomeActivity
import com.draririo.ev.msp.fragments.DeliveryBadgeFragment
import com.draririo.ev.msp.slms.R

class DeliveryBadgeAction(
  val fragment: DeliveryBadgeFragment,
  val kind: Int,
) : Function0<Any> {
  override fun invoke(): Any {
    when(kind) {
      0 -> {
        val viewModel = fragment.createViewModel()
        val address = fragment.receiveBadgeFragment.createViewModel().address
        val productEvents = viewModel.productEvents
        var productValid = true
        // Loading is switched on first; this method turns it off only when no update is launched.
        productEvents.value = LoadingEvent4(true)
        val product = viewModel.serviceProduct
        val addressComplete = address != null &&
            !address.addressLine1.isNullOrEmpty() &&
            !address.city.isNullOrEmpty() &&
            !address.postalCode.isNullOrEmpty() &&
            !address.country.isNullOrEmpty()
        val currentProduct = viewModel.serviceProduct
        if (currentProduct != null) {
          // valid when the product has no sub-eMSPs or one of them is selected
          val subEmsps = currentProduct.subEmspList
          if (subEmsps.isEmpty() || currentProduct.selectedSubEmsp == null) {
            // Example: two sub-eMSPs with none selected gives false, and with one selected the
            // flag stays true. An empty list gives true.
            productValid = subEmsps.isEmpty()
          }
        } else {
          productValid = false
        }
        productEvents.value = DisplayError(!productValid)
        if (addressComplete && productValid && product != null) {
          viewModel.viewModelScope.launch {
              UpdateAddressCoroutine(viewModel, address!!, product).invoke(this)
          }
        } else {
          productEvents.value = LoadingEvent4(false)
        }
        return Unit
      }
      else -> {
        return Navigation.findNavController(fragment.requireActivity() as WelcomeActivity, R.id.nav_welcome_fragment)
      }
    }
  }
}
