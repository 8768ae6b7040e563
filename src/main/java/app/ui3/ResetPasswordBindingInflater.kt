/*
 * Inflates the reset-password layout and checks, in order, for two guidelines, the password form
 * and the submit button, throwing a NullPointerException that names the first one absent. Only the
 * form, the button and the root go into the binding.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding3.PasswordFormBinding
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.PasswordInputFormView

object ResetPasswordBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, PasswordFormBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PasswordFormBinding {
        // Inflated unattached so that the layout root is what gets returned; it is added to parent
        // only when asked, and a null parent then fails at the not-null assertion.
        val root = inflater.inflate(R.layout.fragment_reset_password, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // id of the first required view that could not be found
        var missingId = R.id.fragmentResetPasswordLeftGuideline
        val leftGuideline = ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentResetPasswordLeftGuideline)
        if (leftGuideline != null) {
            missingId = R.id.fragmentResetPasswordPassword
            val passwordForm =
                ViewBindings.findChildViewById<PasswordInputFormView>(root, R.id.fragmentResetPasswordPassword)
            if (passwordForm != null) {
                missingId = R.id.fragmentResetPasswordRightGuideline
                val rightGuideline =
                    ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentResetPasswordRightGuideline)
                if (rightGuideline != null) {
                    missingId = R.id.fragmentResetPasswordSubmitBt
                    val submitButton =
                        ViewBindings.findChildViewById<AppCompatButton>(root, R.id.fragmentResetPasswordSubmitBt)
                    if (submitButton != null) {
                        // Reached only when all four lookups succeed; the cast throws
                        // ClassCastException if the layout root is not a ConstraintLayout.
                        return PasswordFormBinding(
                            root as ConstraintLayout,
                            passwordForm,
                            submitButton
                        )
                    }
                }
            }
        }
        // missingId was advanced just before each lookup, so it names the first lookup that
        // returned null.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    }
}
