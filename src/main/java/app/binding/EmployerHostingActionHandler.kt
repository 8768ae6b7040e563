package app.binding

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.binding3.EmployerHostingBinding
import com.draririo.ev.msp.fragments.profile.EmployerHostingFragment
import app.viewmodel.refresh

/**
 * Mode 0 validates the email and loads the hosting, any other mode refreshes the view model.
 */
internal class EmployerHostingActionHandler(

    private val fragment: EmployerHostingFragment,
    private val mode: Int,
) : () -> Unit {

    /**
     * Mode 0 checks and submits the email; any other mode refreshes the view model.
     */
    override fun invoke() {
        when (mode) {
            // showError runs first so the error view's visibility reflects the current input
            // before it is read.
            0 -> {
                (fragment.getViewBinding() as EmployerHostingBinding)
                    .fragmentEmployerHostingEmailAddress.showError()

                // No error shown: load the hosting and hide the keyboard.
                if ((fragment.getViewBinding() as EmployerHostingBinding)
                        .fragmentEmployerHostingEmailAddress.binding.errorView.visibility == View.GONE
                ) {
                    fragment.createViewModel().loadHosting()
                    // The keyboard is hidden only after a valid submit; a null window token is
                    // passed when the fragment has no view.
                    val manager = fragment.requireActivity()
                        .getSystemService("input_method") as InputMethodManager
                    manager.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
                }
            }

            else -> fragment.createViewModel().refresh()
        }
    }
}
