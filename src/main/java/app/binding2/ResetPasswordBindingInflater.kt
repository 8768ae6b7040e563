/*
 * Inflates the reset-password dialog layout into a ResetPasswordDialogViewBinding that holds the
 * back button, email input, loading bar and validate button. Ten children are looked up in a fixed
 * order through ViewBindingUtils, which returns untyped views that each caller casts to the
 * expected class. The ID under check is kept in one variable, so the first missing child ends the
 * chain with a NullPointerException naming it. A child that exists but has the wrong class fails
 * at its cast instead.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding3.ResetPasswordDialogViewBinding
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.InputFormView
import kotlin.jvm.internal.FunctionReferenceImpl

object ResetPasswordBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ResetPasswordDialogViewBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): ResetPasswordDialogViewBinding {
        // The layout is inflated with attachToRoot false so the root view itself comes back; it is
        // attached below only when p2 is true.
        val root: View = p0.inflate(R.layout.reset_password_dialog_view, p1, false)
        if (p2) {
            // p1 must be non-null whenever p2 is true, or the !! throws a NullPointerException
            // before any lookup runs.
            p1!!.addView(root)
        }
        // i is reassigned before every lookup, so it always holds the ID of the view currently
        // checked.
        var i = R.id.dialogResetPasswordBackBt
        // A found view of another type makes this nullable cast throw ClassCastException rather
        // than yield null, so a type mismatch never reaches the missing-view message.
        val dialogResetPasswordBackBt = ViewBindingUtils.findChildViewById(root, R.id.dialogResetPasswordBackBt) as AppCompatButton?
        if (dialogResetPasswordBackBt != null) {
            i = R.id.dialogResetPasswordBottomGuideline
            val dialogResetPasswordBottomGuideline = ViewBindingUtils.findChildViewById(root, R.id.dialogResetPasswordBottomGuideline) as Guideline?
            if (dialogResetPasswordBottomGuideline != null) {
                i = R.id.dialogResetPasswordEmailInput
                // The email input must be an InputFormView; this is the view whose inputValue the
                // reset action reads.
                val dialogResetPasswordEmailInput = ViewBindingUtils.findChildViewById(root, R.id.dialogResetPasswordEmailInput) as InputFormView?
                if (dialogResetPasswordEmailInput != null) {
                    i = R.id.dialogResetPasswordInputLabel
                    val dialogResetPasswordInputLabel = ViewBindingUtils.findChildViewById(root, R.id.dialogResetPasswordInputLabel) as AppCompatTextView?
                    if (dialogResetPasswordInputLabel != null) {
                        i = R.id.dialogResetPasswordLeftGuideline
                        val dialogResetPasswordLeftGuideline = ViewBindingUtils.findChildViewById(root, R.id.dialogResetPasswordLeftGuideline) as Guideline?
                        if (dialogResetPasswordLeftGuideline != null) {
                            i = R.id.dialogResetPasswordLoading
                            val dialogResetPasswordLoading = ViewBindingUtils.findChildViewById(root, R.id.dialogResetPasswordLoading) as ProgressBar?
                            if (dialogResetPasswordLoading != null) {
                                i = R.id.dialogResetPasswordRightGuideline
                                val dialogResetPasswordRightGuideline = ViewBindingUtils.findChildViewById(root, R.id.dialogResetPasswordRightGuideline) as Guideline?
                                if (dialogResetPasswordRightGuideline != null) {
                                    i = R.id.dialogResetPasswordTitle
                                    val dialogResetPasswordTitle = ViewBindingUtils.findChildViewById(root, R.id.dialogResetPasswordTitle) as AppCompatTextView?
                                    if (dialogResetPasswordTitle != null) {
                                        // Guidelines, the label and the title are required for
                                        // inflation to succeed but are not stored in the binding.
                                        i = R.id.dialogResetPasswordTopGuideline
                                        val dialogResetPasswordTopGuideline = ViewBindingUtils.findChildViewById(root, R.id.dialogResetPasswordTopGuideline) as Guideline?
                                        if (dialogResetPasswordTopGuideline != null) {
                                            i = R.id.dialogResetPasswordValidateBt
                                            val dialogResetPasswordValidateBt = ViewBindingUtils.findChildViewById(root, R.id.dialogResetPasswordValidateBt) as AppCompatButton?
                                            if (dialogResetPasswordValidateBt != null) {
                                                // The root must be a ConstraintLayout; this cast
                                                // runs only after all ten lookups have succeeded.
                                                return ResetPasswordDialogViewBinding(root as ConstraintLayout, dialogResetPasswordBackBt, dialogResetPasswordEmailInput, dialogResetPasswordLoading, dialogResetPasswordValidateBt)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, say, only the validate button were missing, the nine earlier checks pass, i holds
        // R.id.dialogResetPasswordValidateBt, and its qualified resource name ends the message.
        val missingId: String = root.getResources().getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}

// The first commit's untyped lookup: ViewBindings.findChildViewById with the view type left to the casts above.
private object ViewBindingUtils {
    /**
     * Returns the child as a plain View and leaves the type check to each caller's cast; a null
     * result means no view with that ID was found.
     */
    fun findChildViewById(root: View, id: Int): View? = ViewBindings.findChildViewById<View>(root, id)
}
