/*
 * Refreshes the profile by showing progress, removing ORDERS when owner.loaded is false, and
 * merging account and payment-means data through AccountPreferenceLambda.
 */
package app.viewmodel

import app.charging.uimodel.ProfileMenuItem as MenuItem
import app.ui.event.ProfileAccountOpenWelcome
import app.ui.event.ProgressEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class ReservationCleaner(private val owner: ProfileViewModel2) {

    suspend fun execute() {
        owner.state.value = ProgressEvent(true)
        if (!owner.loaded) {
            owner.menuItems.remove(MenuItem.ORDERS)
        }
        // combine calls the lambda only after each flow has emitted once, then again on every
        // later emission; the empty collect just drives it.
        combine(owner.accountUseCase(),
            owner.getPlatformConfig.observePaymentMeans(),
            { user, allowed -> AccountPreferenceLambda(owner, null).invoke(user, allowed, null) })
            .collect()
    }

    // Written from its caller (ProfileViewModel2.refreshEvents, the disconnect confirmation): signs out, then opens the welcome screen.
    suspend fun signOut() {
        owner.signOut.observeUserInformation()
        owner.state.value = ProfileAccountOpenWelcome
    }
}
