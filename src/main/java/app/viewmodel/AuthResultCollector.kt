// Written from its caller (CreateAccountFlow) and the sign-up screen's observer (SignUpFragmentObserver): the account
// creation's collector, which exists nowhere in the first commit. A created account signs in with the same e-mail and
// password, then the screen goes on to the e-mail code; a failure shows its message.
package app.viewmodel

import app.main.ErrorMessageMapper
import app.result.Failure
import app.result.Loading
import app.result.Success
import app.ui.event.DisplayLoading2
import app.ui.event.NavigateToCheckEmail
import app.ui.event.ShowMessageRes
import auth.UserSignIn
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Receives every value of the sign-up flow in turn and posts at most one outcome per value.
 */
class AuthResultCollector(private val viewModel: SignUpViewModel, private val userSignIn: UserSignIn) : FlowCollector<Any?> {
    /**
     * Each call handles one value; nothing is kept between calls.
     */
    override suspend fun emit(value: Any?) {
        // The sign-up flow emits Loading, then the created user (RegisterUserFlow / signInFlow) or a Failure.
        val created = value is User || value is Success<*>
        // For a created account, the sign-in flow is collected up to its first non-Loading value.
        // If it completes with only Loading values, first throws. Any other value, such as Loading
        // or a Failure, is handled as it came.
        val result = if (created) viewModel.signIn(userSignIn).first { it !is Loading } else value
        // A Loading from sign-up returns early, so the spinner stays until the next value.
        if (result is Loading) return
        // The spinner is hidden before the outcome is posted.
        viewModel.signUpState.value = DisplayLoading2(false)
        // A result that is neither Success nor Failure hides the spinner and posts nothing else.
        when (result) {
            is Success<*> -> viewModel.signUpState.value = NavigateToCheckEmail
            is Failure -> viewModel.signUpState.value = ShowMessageRes(ErrorMessageMapper.toMessageResId(result.error))
        }
    }
}
