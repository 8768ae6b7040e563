/*
 * Saves the marketing consent choices: shows loading, reads the selected items, merges them into
 * the stored user's preferences and collects the update with MarketingCodesCollector using the
 * value 1.
 */
package app.viewmodel

import app.ui.event.DisplayLoadingIndicator2
import com.draririo.ev.msp.domain.models.account.UserPreferences

class UpdatePreferencesContinuation(private val viewModel: MarketingConsentViewModel) {
    suspend fun run() {
        viewModel.consentLiveData.postValue(DisplayLoadingIndicator2(true))
        val settings = viewModel.marketingConsentHandler.items as List<String>
        val userSettings = viewModel.fetchMarketingConsent
        val preferences = org.koin.java.KoinJavaComponent.get<app.account.UserProvider>(app.account.UserProvider::class.java).getUser()?.preferences
        // When no user or no preferences are stored, only the consent list is sent, with null
        // language and default and no bookmarks.
        userSettings.updateUserPreferences(
            preferences?.let { UserPreferences(it.language, settings, it.bookmarks, it.defaultPsp) } ?: UserPreferences(
                null, settings, emptyList(), null
            )
        ).collect(
            MarketingCodesCollector(
                viewModel,
                1
            )
        )
    }
}
