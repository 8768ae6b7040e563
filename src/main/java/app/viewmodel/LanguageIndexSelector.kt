/*
 * Saves the language at a given list position as the default language. If a user is signed in, it
 * also saves the language to that user's account. It then posts ToggleEventNone to the view model
 * state.
 */
package app.viewmodel

import app.ui.event.ToggleEventNone
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.flow.collect
import app.domain.Language
import app.sync.UserCacheStore
import kotlinx.coroutines.flow.Flow

class LanguageIndexSelector(
    private val viewModel: LanguageViewModel,
    private val index: Int,
) {
    suspend fun select() {
        val model = viewModel
        val size = model.languages.size
        // Out-of-range positions return before anything is saved or posted, including negative
        // ones: with three languages, index 3 or -1 does nothing.
        if (size <= index || index < 0) {
            return
        }
        val language = model.languages[index] as Language
        val user: User? = model.fetchUserCache.getUser()
        val code = language.code
        val languageUseCase = model.updateDefaultLanguage
        // The language is stored locally whether or not a user is signed in
        (languageUseCase.userInformationRepository as UserCacheStore).preferences.save(code, "DEFAULT_LANGUAGE")
        if (user != null) {
            (languageUseCase.saveLanguagePreference(user.id) as Flow<*>).collect()
        }
        model.state.postValue(ToggleEventNone.INSTANCE)
    }
}
