package app.ui3

import app.domain.ViewModelScopes
import app.ui.event.DisplayLoadingFlag
import app.util.CoroutineLauncher
import app.viewmodel.LocationSearchCoroutine
import app.viewmodel.UpdateNameCoroutine
import app.binding3.FragmentCheckEmailBinding
import com.bumptech.glide.d_2
import com.draririo.ev.msp.activities.WelcomeActivity
import com.draririo.ev.msp.fragments.CheckEmailFragment
import com.draririo.ev.msp.slms.R
import kotlin.jvm.functions.Function0

/**
 * caseIndex 0 submits the entered code, 1 resends using the user's login, and any other value
 * navigates through WelcomeActivity.
 */
class CheckEmailActionHandler(
    private val fragment: CheckEmailFragment,
    private val caseIndex: Int
) : Function0<Any> {

    private fun performAction() {
        when (caseIndex) {
            0 -> {
                val binding = fragment.viewBinding as FragmentCheckEmailBinding
                // Each field is trimmed before joining, so stray spaces never reach the code; for
                // example, " 1", "2 ", "3" and "4" become "1234". Empty fields simply shorten the
                // code.
                val code =
                    binding.inputCode1.text.toString().trim() + binding.inputCode2.text.toString()
                        .trim() + binding.inputCode3.text.toString()
                        .trim() + binding.inputCode4.text.toString().trim()
                // The loading flag is set before the coroutine is launched, so the UI shows
                // loading for the whole request.
                fragment.createViewModel()
                    .apply {
                        state.h(DisplayLoadingFlag(true))
                    }
                    .run {
                        val coroutine = LocationSearchCoroutine(this, code, null)
                        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), coroutine = coroutine)
                    }
            }
            else -> {
                // With no user or no login, nothing happens: no loading flag is set and no
                // coroutine is started.
                fragment.user?.login?.let { emailAddress ->
                    fragment.createViewModel().apply {
                        state.h(DisplayLoadingFlag(true))
                    }.run {
                        val coroutine = UpdateNameCoroutine(this, emailAddress, null)
                        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), coroutine = coroutine)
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
                // The cast requires the host activity to be a WelcomeActivity; any other host
                // throws ClassCastException.
                return d_2.h(fragment.requireActivity() as WelcomeActivity, R.id.nav_welcome_fragment)
            }
        }
        return kotlin.Unit
    }
}
