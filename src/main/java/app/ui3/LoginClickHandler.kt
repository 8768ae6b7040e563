/*
 * Runs a login-screen click action chosen by branch and takes no arguments. Branch 0 validates
 * both input fields and, when both pass, sets loginState to loading and launches a sign-in
 * coroutine in the view model's scope. Branch 1 posts SignupErrorEvent to loginState. Any other
 * branch looks up the navigation controller of the host WelcomeActivity and returns it instead of
 * Unit.
 */
package app.ui3

import app.ui.event.LoadingEvent2
import app.ui.event.SignupErrorEvent
import androidx.lifecycle.viewModelScope
import app.viewmodel.LocationUpdateCoroutine
import auth.UserSignIn
import com.draririo.ev.msp.activities.WelcomeActivity
import com.draririo.ev.msp.fragments.LoginFragment
import com.draririo.ev.msp.slms.R
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class LoginClickHandler(val fragment: LoginFragment, val branch: Int): Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (branch) {
            // The inner when tests branch again, which is already 0 here, so only its first arm
            // runs.
            0 ->  { Unit.also{when (branch) {
    0 ->  { Unit.also{
      // Both fields are validated so that each one shows its own error
      val isEmailValid = fragment.getViewBinding().fragmentLoginEmail.validate(false, true)
      val isPasswordValid = fragment.getViewBinding().fragmentLoginPassword.validate(false, true)
      if (isEmailValid && isPasswordValid) {
        val viewModel = fragment.createViewModel()
        val username = viewModel.username
        val email = viewModel.email
        // The credentials come from username and email, which LoginEventHandler's branches 0 and 1
        // set from Editable values.
        val userSignIn = UserSignIn(username, email)
        // Loading is set before launch, so it comes ahead of any state LocationUpdateCoroutine
        // sets.
        viewModel.loginState.setValue(LoadingEvent2(true))
        viewModel.viewModelScope.launch { LocationUpdateCoroutine(viewModel, userSignIn).run() }
      }
    }as Unit }
    
    else ->  { Unit.also{val createViewModel = fragment.createViewModel()
      createViewModel.loginState.setValue(SignupErrorEvent.INSTANCE)
    }as Unit }
 
        }
}as Unit }
    
    // Here branch is 1, so the inner when falls to its else arm and only SignupErrorEvent is
    // posted; the validation arm is never reached.
    1 ->  { Unit.also{when (branch) {
    0 ->  { Unit.also{
      // Both fields are validated so that each one shows its own error
      val isEmailValid = fragment.getViewBinding().fragmentLoginEmail.validate(false, true)
      val isPasswordValid = fragment.getViewBinding().fragmentLoginPassword.validate(false, true)
      if (isEmailValid && isPasswordValid) {
        val viewModel = fragment.createViewModel()
        val username = viewModel.username
        val email = viewModel.email
        val userSignIn = UserSignIn(username, email)
        viewModel.loginState.setValue(LoadingEvent2(true))
        viewModel.viewModelScope.launch { LocationUpdateCoroutine(viewModel, userSignIn).run() }
      }
    }as Unit }
    
    else ->  { Unit.also{val createViewModel = fragment.createViewModel()
      createViewModel.loginState.setValue(SignupErrorEvent.INSTANCE)
    }as Unit }
 
        }
}as Unit }
    
    else ->  { val welcomeActivity = fragment.requireActivity() as WelcomeActivity
    val welcomeFragment = R.id.nav_welcome_fragment
    androidx.navigation.Navigation.findNavController(welcomeActivity, welcomeFragment)
}
    
        }
 
    }
}
