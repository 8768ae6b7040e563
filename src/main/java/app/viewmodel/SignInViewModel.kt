// Written from its callers: the Koin definition #0 (app/di/ViewModelFactory.kt), LoginFragment, LoginClickHandler,
// LoginEventHandler, ToggleCheckListener, StateCollector kind 13 (the sign-in result), AccountCollector, ResultHandler
// and UserDataCollector.
package app.viewmodel

import app.account.AccountTypeResolver
import app.account.AuthenticationRepositoryProvider
import app.account.LanguagePreferences
import app.account.SaveUserCacheUseCase
import app.account.SessionManager
import app.account.UserContractUseCase
import app.account.UserProvider
import app.main.FcmTokenRequester
import app.main.SingleLiveEvent
import app.ui.event.EnableLoginButton
import app.ui2.BaseViewModel
import com.draririo.ev.msp.domain.models.account.User

/**
 * State of the login screen: the two typed field texts, the remember-me flag, the last login sent,
 * and one event stream shared under two names. updateSubmitEnabled recomputes the button's enabled
 * state from username and email. onUserSignedIn hands a signed-in user to UserDataCollector.
 */
internal class SignInViewModel(
    @JvmField val signIn: AuthenticationRepositoryProvider,
    @JvmField val accountUseCase: SessionManager,
    @JvmField val checkUserRedirection: AccountTypeResolver,
    @JvmField val saveUserCache: SaveUserCacheUseCase,
    @JvmField val userRepository: UserProvider,
    @JvmField val userContractUseCase: UserContractUseCase,
    @JvmField val languagePreferences: LanguagePreferences,
    @JvmField val fcmTokenRequester: FcmTokenRequester,
) : BaseViewModel() {

    /** The login screen's events; the screen observes it as `events`, the collectors post to it as `loginState`. */
    @JvmField
    val loginState = SingleLiveEvent<Any?>()

    /**
     * This is the same object as loginState, not a copy, so anything posted on either name reaches
     * observers of both.
     */
    @JvmField
    val events = loginState

    /** The password typed (LoginEventHandler branch 0, from the binding's `emailField`, the password input). */
    @JvmField
    var email: String? = null

    /** The login typed in the e-mail input (LoginEventHandler branch 1, from the binding's `passwordField`). */
    @JvmField
    var username: String? = null

    /** The login sent with the last sign-in; kept as SAVED_ID_USER_CACHE when remember-me is on. */
    @JvmField
    var login: String? = null

    /**
     * False until set, so by default the login is not kept after sign-in.
     */
    @JvmField
    var rememberMe: Boolean = false

    /** Sign-in is offered once both fields hold text. */
    fun updateSubmitEnabled() {
        // username must be non-blank while email only needs to be non-empty. For example, username
        // "a" with email " " enables the button, while username " " never does.
        loginState.value = EnableLoginButton(!username.isNullOrBlank() && !email.isNullOrEmpty())
    }

    /** After a successful sign-in: the user's account type decides the next step (UserDataCollector, AccountCollector). */
    suspend fun onUserSignedIn(user: User) {
        // This suspends until UserDataCollector's execute has finished.
        UserDataCollector(this, user).execute()
    }
}
