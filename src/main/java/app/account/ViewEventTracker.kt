/*
 * Builds and sends a view analytics event. The device language is taken from the locale flow and
 * the login state from the session use case, and both go with the view name and chapter to the
 * repository's sendViewEvent.
 */
package app.account

import app.auth.AuthAction
import analytics.AuthState
import analytics.Language
import app.auth.CardInfoFetchTask as ViewName
import app.sync.ChargingRepository
import kotlinx.coroutines.flow.first
import app.result.Success
import java.util.Locale

class ViewEventTracker(
    val repository: ChargingRepository,
    val checkIsAlreadyAuthenticated: SessionUseCase,
    val fetchDefaultLanguage: LocaleResolver,
) {

    suspend fun resolveLanguage(): Language {
        // Only the first value of the locale flow is used, and any result that is not a Success
        // gives UNKNOWN.
        val result = fetchDefaultLanguage.fetchLocale().first()
        return if (result is Success<*>) {
            // Matching is on the language code alone, so fr_CA maps to FRENCH, and any other
            // language, such as es, becomes UNKNOWN.
            when ((result.data as Locale).language) {
                java.util.Locale.FRENCH.language -> Language.FRENCH
                java.util.Locale.ENGLISH.language -> Language.ENGLISH
                java.util.Locale.GERMAN.language -> Language.GERMAN
                "nl" -> Language.DUTCH
                else -> Language.UNKNOWN
            }
        } else {
            Language.UNKNOWN
        }
    }

    suspend fun sendViewEvent(
        name: ViewName,
        chapter: AuthAction
    ) {
        val language = resolveLanguage()
        val userStatus = if (checkIsAlreadyAuthenticated.isLoggedIn()) {
            AuthState.AUTHENTICATED
        } else {
            AuthState.NOT_AUTHENTICATED
        }

        repository.sendViewEvent(name, chapter, language, userStatus)
    }
}
