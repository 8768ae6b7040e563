// Written from its callers (MarketingConsentFragment calls consent(); FragmentEventHandler kind 10 calls the adapter's
// updateAccountLegalGroups / updateMarketingChecked): the consent load and the list updates no class had.
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.result.Failure
import app.result.Result
import app.result.Success
import app.ui.adapters.MarketingConsentAdapter
import app.ui.event.DisplayLoadingOverlay2
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** Loads the platform's marketing codes with the user's own codes: MarketingCodesCollector 0 posts them (or the error) on consentLiveData. */
fun MarketingConsentViewModel.consent() {
    consentLiveData.value = DisplayLoadingOverlay2(true)
    viewModelScope.launch {
        // A new MarketingCodesCollector is made for every non-null result.
        @Suppress("UNCHECKED_CAST")
        (fetchMarketingConsent.loadPlatformConfig() as Flow<Pair<Result<*>, Result<*>>>).map { (user, codes) ->
            when {
                // When both results fail, the user's failure is the one passed on.
                user is Failure -> user
                // Only when the user result is not a Failure is the codes' failure passed on.
                codes is Failure -> codes
                // For example, codes Success([A, B]) and a user with null preferences give
                // Success(Pair([A, B], [])): the platform's codes first, the accepted codes
                // second. A pair in which either side is not yet final maps to null and is dropped
                // by the collect.
                user is Success<*> && codes is Success<*> ->
                    Success(Pair(codes.value as List<*>, (user.value as User).preferences?.marketingCodes ?: emptyList<String>()))
                else -> null
            }
        }.collect { if (it != null) MarketingCodesCollector(this@consent, 0).handleResult(it) }
    }
}

/** The codes offered and those the user accepted. */
fun MarketingConsentAdapter.updateAccountLegalGroups(items: List<*>, accepted: List<*>) {
    this.items = items
    selectedCodes = accepted
    // Both lists may change together, so the whole list is redrawn rather than single rows.
    notifyDataSetChanged()
}

/** The codes the user accepted (after a saved toggle). */
fun MarketingConsentAdapter.updateMarketingChecked(accepted: List<*>) {
    // Only the accepted set is replaced; the offered items stay as they were.
    selectedCodes = accepted
    notifyDataSetChanged()
}
