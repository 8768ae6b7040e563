/*
 * Stores the authentication model as JSON in preferences under USER_TOKEN_KEY and decodes it back
 * on demand. clearTokens removes that entry and the separate refresh-token entry.
 */
package app.auth

import app.prefs.PreferenceManager
import com.draririo.ev.msp.api.models.auth.AuthenticationModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent

internal const val USER_TOKEN_KEY = "USER_TOKEN_KEY"
internal const val USER_REFRESH_TOKEN_KEY = "USER_REFRESH_TOKEN_KEY"

internal class TokenStorage(
    preferenceManger: PreferenceManager,
) : KoinComponent {

    val preferences = preferenceManger

    /**
     * Unknown keys and lenient syntax are tolerated, so stored JSON with extra fields still
     * decodes; default values are left out when encoding.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = false
    }

    fun loadAuthentication(): AuthenticationModel? {
        // An absent or empty entry returns null without an attempt to decode it.
        val authJson = preferences.sharedPreferences
            .getString(USER_TOKEN_KEY, null)
            .takeIf { it?.isNotEmpty() == true } ?: return null
        // A decode failure yields null instead of throwing, so callers see a corrupt entry as no
        // authentication.
        return runCatching {
            json.decodeFromString<AuthenticationModel>(authJson)
        }.getOrNull()
    }

    fun saveAuthentication(token: AuthenticationModel) {
        preferences.putString(json.encodeToString(token), USER_TOKEN_KEY)
    }

    fun clearTokens() {
        preferences.remove(USER_TOKEN_KEY)
        preferences.remove(USER_REFRESH_TOKEN_KEY)
    }
}
