// Written from its callers (Koin builds LocaleResolver(userInformationRepository); MainViewModel, BaseActivity and AppInformationFragment read the store's DEFAULT_LANGUAGE; ViewEventTracker and FetchUserCoroutine collect fetchLocale()).
package app.account

import app.repository.UserInformationRepository
import app.result.Failure
import app.result.Success
import app.sync.UserCacheStore
import java.util.Locale
import kotlinx.coroutines.flow.flow

/**
 * Both fields hold the same repository. The saved language is only ever read through it when it is
 * a UserCacheStore.
 */
class LocaleResolver(@JvmField val userInformationRepository: UserInformationRepository) {
    // BaseActivity names the same store cacheStore.
    @JvmField
    val cacheStore: UserInformationRepository = userInformationRepository

    /** The stored default language (a tag such as en-GB) as a Locale; the device locale when none is stored. */
    fun fetchLocale() = flow {
        val result = try {
            // With "en-GB" saved this gives the locale en_GB; with nothing saved, the device
            // locale's own tag goes round through forLanguageTag.
            Success(Locale.forLanguageTag(savedLanguage() ?: Locale.getDefault().toLanguageTag()))
        } catch (e: Exception) {
            // Any exception while reading the saved language is emitted as one Failure rather than
            // ending the collector with it.
            Failure(null, e)
        }
        emit(result)
    }

    /** The language code of the given tag ("en-GB" -> "en"), or the device's language when the tag is null or empty. */
    fun getCurrentLanguage(language: String?): String =
        if (language.isNullOrEmpty()) Locale.getDefault().language else Locale.forLanguageTag(language).language

    /**
     * Yields null, and so the device locale, when the repository is not a UserCacheStore or
     * nothing is stored under DEFAULT_LANGUAGE.
     */
    private fun savedLanguage(): String? = (userInformationRepository as? UserCacheStore)?.preferences?.getString("DEFAULT_LANGUAGE")
}
