package app.viewmodel

import app.ui.event.DisplayLoadingIndicator2
import com.draririo.ev.msp.domain.models.account.UserPreferences

class UpdatePreferencesContinuation(private val viewModel: MarketingConsentViewModel) {
    suspend fun run() {
        // Shows the loader before the preference update starts.
        viewModel.consentLiveData.postValue(DisplayLoadingIndicator2(true))
        val settings = viewModel.fetchMarketingConsent.settings
        val userSettings = viewModel.userSettings
        val preferences = userSettings.fetchUser.fetchUserCache()?.preferences
        // Only settings are replaced; with no cached user, a fresh preferences object holds just
        // these settings.
        userSettings.updateUserPreferences(
            preferences?.copy(
                settings = settings
            ) ?: UserPreferences(
                settings = settings
            )
        ).collect(
            MarketingCodesCollector(
                viewModel,
                1
            )
        )
    }
}
