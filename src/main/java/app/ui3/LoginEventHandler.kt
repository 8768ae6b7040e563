/*
 * Reacts to login-screen input and state, chosen by branch. Branches 0 and 1 copy an Editable's
 * text into the view model's email or username and recompute whether submit is enabled. Any other
 * branch turns a loginState action into UI work through a chain of type checks. That work covers
 * loading and messages, navigation to home, check-email, account-type or offer-selection screens,
 * filling an email, opening the reset password dialog and toggling the sign-in button. Actions
 * that match none of the types are ignored.
 */
package app.ui3

import android.os.Bundle
import android.text.Editable
import app.ui.event.AccountTypeEvent
import app.ui.event.CheckEmailEvent
import app.ui.event.EmailFilledEvent
import app.ui.event.EnableLoginButton
import app.ui.event.ErrorEvent
import app.ui.event.LoadingEvent2
import app.ui.event.MapNavigationEvent
import app.ui.event.OffersAction
import app.ui.event.RedirectToOffersSelectionState
import app.ui.event.SignupErrorEvent
import app.binding2.ResetPasswordDialogFragment
import com.draririo.ev.msp.fragments.LoginFragment
import com.draririo.ev.msp.slms.R
import java.util.HashMap
import kotlin.jvm.internal.Lambda
import extensions.setEnabled
import app.ui2.BaseFragment

class LoginEventHandler(val fragment: LoginFragment, val branch: Int): Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 ->  { Unit.also{val editable: Editable? = p1 as Editable?
    val viewModel = fragment.createViewModel()
    // A null Editable stores null rather than an empty string.
    viewModel.email = editable?.toString()
    viewModel.updateSubmitEnabled()
}as Unit }
    
    1 ->  { Unit.also{val value = p1 as Editable?
    val viewModel = fragment.createViewModel()
    viewModel.username = value?.toString()
    viewModel.updateSubmitEnabled()
}as Unit }
    
    else ->  { Unit.also{val action = p1
    // This is read once up front, and only the map navigation uses it; a fragment without
    // arguments passes a null idLocation.
    val args = fragment.arguments
    if (action is LoadingEvent2) {
      BaseFragment.setLoadingState(fragment, (action as LoadingEvent2).loading)
    } else if (action is ErrorEvent) {
      fragment.showMessage((action as ErrorEvent).messageRes)
    } else if (action is MapNavigationEvent) {
      app.home.state.HomeNavigator.launchHome(null, fragment.requireContext(), "com.draririo.ev.msp.fragments.map.MapFragment" /* MapFragment::class.java.name */, null, null, 0, args?.getString("idLocation"), 28)
    } else if (action is CheckEmailEvent) {
      (fragment.navController.value as androidx.navigation.NavController).navigate(R.id.action_loginFragment_to_checkEmailFragment, null, null)
    } else if (action is AccountTypeEvent) {
      (fragment.navController.value as androidx.navigation.NavController).navigate(R.id.action_loginFragment_to_accountTypeSelectionFragment, null, null)
    } else if (action is EmailFilledEvent) {
      fragment.getViewBinding().fragmentLoginEmail.setInputValue((action as EmailFilledEvent).email)
      // Remember me is checked exactly when the event carries an email, and the sign-in button is
      // disabled either way.
      fragment.getViewBinding().fragmentLoginRememberMe.setChecked(((action as EmailFilledEvent).email) != null)
      setEnabled(fragment.getViewBinding().fragmentLoginSignInBt, false)
    } else if (action is RedirectToOffersSelectionState) {
      val action2 = action as RedirectToOffersSelectionState
      // Without an account type, this event does nothing.
      if (action2.accountType != null) {
        val navController = fragment.navController.value as androidx.navigation.NavController
        // Arguments of the offer selection action, isFromLogin defaults to true
        val map = HashMap<String, Any>()
        val bundle = Bundle()
        // The map is created empty just above, so this test is false and the bundle always carries
        // isFromLogin = true.
        if (map.containsKey("isFromLogin")) {
          bundle.putBoolean("isFromLogin", map["isFromLogin"] as Boolean)
        } else {
          bundle.putBoolean("isFromLogin", true)
        }
        navController.navigate(R.id.action_loginFragment_to_offerSelectionFragment, bundle, null)
      }
    } else if (action is SignupErrorEvent) {
      // Clearing loginState first replaces the SignupErrorEvent that LoginClickHandler posts
      // there, so the stored value no longer holds it when the dialog opens.
      fragment.createViewModel().loginState.setValue(null as OffersAction?)
      val resetpasswordmodel = ResetPasswordDialogFragment()
      // The dialog gets a holder wrapping this fragment as its resetPasswordModel.
      resetpasswordmodel.resetPasswordModel = LoginFragmentHolder(fragment)
      resetpasswordmodel.show(fragment.parentFragmentManager, null as String?)
    } else if (action is EnableLoginButton) {
      setEnabled(fragment.getViewBinding().fragmentLoginSignInBt, (action as EnableLoginButton).enable)
    }
}as Unit }
    
        }
 
    }
}
