/*
 * Runs one of three actions for the sign-up fragment, chosen by kind. Kind 0 validates the view
 * model's input and launches the account creation flow. Kind 1 returns the welcome activity's
 * NavController. Any other kind builds Koin parameters holding the fragment's context.
 */
package app.ui3

import org.koin.core.parameter.ParametersHolder
import app.domain.LoginMethod
import app.models.ContactType
import app.models.UserSignUp
import app.ui.event.DisplayLoading2
import app.viewmodel.createAccountFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import auth.UserSignIn
import androidx.navigation.Navigation
import com.draririo.ev.msp.activities.WelcomeActivity
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import com.draririo.ev.msp.fragments.SignUpFragment
import com.draririo.ev.msp.slms.R

class SignUpAction(
  val fragment: SignUpFragment,
  val kind: Int,
) : Function0<Any> {
  override fun invoke(): Any {
    when(kind) {
      0 -> {
        val viewModel = fragment.createViewModel()
        val email = viewModel.email
        val password = viewModel.password
        val loadingState = viewModel.signUpState
        // Loading is shown before validation and hidden again only when nothing is launched.
        loadingState.value = DisplayLoading2(true)
        val signIn = UserSignIn(email, password)
        val allTermsAccepted = viewModel.areAllTermsAccepted()
        // All terms must be accepted, and email and password must be non-null and non-empty; for
        // example, an empty password hides loading and returns.
        if (allTermsAccepted && email != null && email.length != 0 && password != null && password.length != 0) {
          // toTypedArray copies the list, so the replacements below leave viewModel.terms
          // unchanged; termsAccepted needs at least as many entries as terms or the loop throws.
          val acceptances = (viewModel.terms as List<TermsAcceptance>).toTypedArray()
          val size = viewModel.terms.size
          for (i in 0 until size) {
            acceptances[i] = TermsAcceptance.withAccepted(acceptances[i], viewModel.termsAccepted[i])
          }
          val signUp = UserSignUp(
              email,
              LoginMethod.PASSWORD,
              password,
              allTermsAccepted,
              ContactType.MOBILE,
              listOf(*acceptances),
              null,
          )
          viewModel.viewModelScope.launch { viewModel.createAccountFlow(signUp, signIn) }
        } else {
          loadingState.value = DisplayLoading2(false)
        }
        return Unit
      }
      1 -> {
        return Navigation.findNavController(fragment.requireActivity() as WelcomeActivity, R.id.nav_welcome_fragment)
      }
      else -> {
        return ParametersHolder(arrayListOf<Any?>(fragment.requireContext()))
      }
    }
  }
}
