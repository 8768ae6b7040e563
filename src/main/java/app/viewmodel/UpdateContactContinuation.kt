/*
 * Sends the new contact together with the view model's current identity and address as one user
 * update, then passes each result, along with the email and SMS flags, to UserLoadedCollector.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.account.UserContact

class UpdateContactContinuation(private val viewModel: UserProfileViewModel, private val contact: UserContact,  private val notifyEmail: kotlin.Boolean, private val notifySms: kotlin.Boolean) {
    suspend fun run() {
        viewModel.updateUser.updateUser(
            identity = viewModel.identity,
            contact = contact,
            secondaryAddress = viewModel.address
        ).collect(
            UserLoadedCollector(
                viewModel,
                notifyEmail,
                notifySms
            )
        )
    }
}
