/*
 * Collects the locale flow from fetchDefaultLanguage into a StateCollector for this view model.
 */
package app.viewmodel

import app.ui.state.StateCollector

class ObserveOnce(
    private val state: LanguageViewModel,
) {
    suspend fun observe() {
        val flow = state.fetchDefaultLanguage.fetchLocale()
        flow.collect(StateCollector(12, state))
    }
}
