/*
 * Dispatches one of three actions by caseIndex for the check-email screen. Case 0 reads the code
 * from the four digit fields, and case 1 uses the user's login. Each of these sets
 * DisplayLoadingFlag(true) on a view model from createViewModel() and then launches a coroutine in
 * that model's viewModelScope. Any other index returns the NavController found on the
 * WelcomeActivity's nav_welcome_fragment view.
 */
package app.ui3

import androidx.lifecycle.viewModelScope
import app.ui.event.DisplayLoadingFlag
import kotlinx.coroutines.launch
import app.viewmodel.LocationSearchCoroutine
import app.viewmodel.updateNameCoroutine
import app.binding3.FragmentCheckEmailBinding
import com.draririo.ev.msp.activities.WelcomeActivity
import com.draririo.ev.msp.fragments.CheckEmailFragment
import com.draririo.ev.msp.slms.R
import kotlin.jvm.functions.Function0

class CheckEmailActionHandler(
    private val fragment: CheckEmailFragment,
    private val caseIndex: Int
) : Function0<Any> {

    private fun performAction() {
        when (caseIndex) {
            0 -> {
                val binding = fragment.viewBinding as FragmentCheckEmailBinding
                // Each digit is trimmed before joining, so " 1", "2", "3 ", "4" gives "1234". An
                // empty field just shortens the string, and no length check is done here.
                val code =
                    binding.codeDigit1.text.toString().trim() + binding.codeDigit2.text.toString()
                        .trim() + binding.codeDigit3.text.toString()
                        .trim() + binding.codeDigit4.text.toString().trim()
                fragment.createViewModel()
                    .apply {
                        state.setValue(DisplayLoadingFlag(true))
                    }
                    .run {
                        // The null third argument goes to LocationSearchCoroutine, and the
                        // coroutine object itself is passed as the launch block.
                        val coroutine = LocationSearchCoroutine(this, code, null)
                        viewModelScope.launch(block = coroutine)
                    }
            }
            else -> {
                // If either user or login is null, nothing runs, not even the loading flag.
                fragment.user?.login?.let { emailAddress ->
                    fragment.createViewModel().apply {
                        state.setValue(DisplayLoadingFlag(true))
                    }.run {
                        viewModelScope.launch { updateNameCoroutine(emailAddress) }
                    }
                }
            }
        }
    }

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                performAction()
            }

            1 -> {
                performAction()
            }

            else -> {
                // Throws ClassCastException if the fragment's host activity is not a
                // WelcomeActivity.
                return androidx.navigation.Navigation.findNavController(fragment.requireActivity() as WelcomeActivity, R.id.nav_welcome_fragment)
            }
        }
        // Cases 0 and 1 return Unit, so callers only get a meaningful value from the navigation
        // case.
        return kotlin.Unit
    }
}
