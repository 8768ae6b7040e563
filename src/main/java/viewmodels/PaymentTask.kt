// Written from its caller (ClickListener kind 28: Continue on the payer page when nobody is signed in, kind 0; kind 1 in the
// registration flow before the account exists): the payer goes on as a customer without account. The form is checked (each
// refused field posts its event); a good form becomes the Customer the card page pays for (GoToPaymentPageWithPurchasePayAsYouGo).
package viewmodels

import app.ui.event.DisplayLoadingIndicator3
import app.ui.event.GoToPaymentPageWithPurchasePayAsYouGo
import app.viewmodel.UserProfileViewModel

/**
 * Runs the Continue step of the payer form. A true result from validateInputs posts
 * DisplayLoadingIndicator3(false) and stops. Otherwise a customer is built from the view model's
 * identity, with null as the third argument, and posted in GoToPaymentPageWithPurchasePayAsYouGo
 * for the card page.
 */
class PaymentTask(private val viewModel: UserProfileViewModel, private val kind: Int) : Runnable {
    override fun run() {
        if (viewModel.validateInputs()) {
            viewModel.events.value = DisplayLoadingIndicator3(false)
            return
        }
        val customer = UserProfileViewModel.buildUserProfile(viewModel, viewModel.identity, null)
        viewModel.events.value = GoToPaymentPageWithPurchasePayAsYouGo(customer)
    }
}
