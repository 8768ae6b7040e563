// Written from its callers (app/ui3/LoginBindingInflater builds it with named arguments; LoginFragment, LoginEventHandler and
// LoginClickHandler read its views under the names below): view binding of fragment_login. LoginFragment hands the text of
// `emailField` to LoginEventHandler 0 (the view model's `email`) and that of `passwordField` to branch 1 (`username`), and
// LoginClickHandler signs in with UserSignIn(username, email), login first: so `passwordField` is the e-mail input and
// `emailField` the password input (the names were given to obfuscated fields).
package app.binding3

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.draririo.ev.msp.views.InputFormView

/**
 * The constructor takes each view once and publishes it under two field names. Both names read the
 * same instance, so state set through one, such as text or an error, is seen through the other.
 */
class FragmentLoginBinding(
    @JvmField val rootView: ConstraintLayout,
    emailAddress: InputFormView,
    errorMessage: AppCompatTextView,
    password: InputFormView,
    passwordForgotten: AppCompatButton,
    saveEmail: AppCompatCheckBox,
    signIn: AppCompatButton,
) : ViewBinding {
    /**
     * emailField takes the password argument and passwordField takes the emailAddress argument. So
     * fragmentLoginEmail and passwordField are one view, and fragmentLoginPassword and emailField
     * are one view.
     */
    @JvmField val emailField: InputFormView = password
    @JvmField val fragmentLoginEmail: InputFormView = emailAddress
    @JvmField val errorText: AppCompatTextView = errorMessage
    @JvmField val passwordField: InputFormView = emailAddress
    @JvmField val fragmentLoginPassword: InputFormView = password
    @JvmField val passwordForgottenBt: AppCompatButton = passwordForgotten
    @JvmField val rememberSwitch: AppCompatCheckBox = saveEmail
    @JvmField val fragmentLoginRememberMe: AppCompatCheckBox = saveEmail
    @JvmField val signInBt: AppCompatButton = signIn
    @JvmField val fragmentLoginSignInBt: AppCompatButton = signIn

    override fun getRoot(): View = rootView
}
