package app.viewmodel

import app.charging.uimodel.MenuItem
import app.ui.event.ProgressEvent

class ReservationCleaner(private val owner: ProfileViewModel2) {

    suspend fun execute() {
        // Progress is shown before the menu is trimmed and data is combined.
        owner.state.value = ProgressEvent(true)
        // The orders entry is removed while the owner is not loaded.
        if (!owner.loaded) {
            owner.menuItems.remove(MenuItem.ORDERS)
        }
        combineFlows(owner.accountUseCase.fetchUserCache(),
            owner.getPlatformConfig.observePaymentMeans(),
            AccountPreferenceLambda(owner, null))
            .collect()
    }
}
