/*
 * Inflates the loading-with-text dialog and returns a binding, imported under the alias
 * DialogLoadingWithTextBinding, that keeps only the root and the text view. Six children are
 * checked in order: the progress bar, four guidelines and the text. Each must exist, or inflation
 * stops at the first missing one with an exception naming it.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding3.LabelBinding as DialogLoadingWithTextBinding
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R

object LoadingWithTextBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogLoadingWithTextBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): DialogLoadingWithTextBinding {
        // attachToRoot is false, so the parent only supplies layout parameters here; attaching
        // happens below when p2 is true, which needs a non-null p1.
        val root: View = p0.inflate(R.layout.dialog_loading_with_text, p1, false)
        if (p2) {
            p1!!.addView(root)
        }
        // i tracks the current lookup's ID so the failure message can report which view was
        // absent.
        var i = R.id.dialogLoadingBar
        val dialogLoadingBar = ViewBindings.findChildViewById(root, R.id.dialogLoadingBar) as ProgressBar?
        if (dialogLoadingBar != null) {
            i = R.id.dialogLoadingBottomGuideline
            val dialogLoadingBottomGuideline = ViewBindings.findChildViewById(root, R.id.dialogLoadingBottomGuideline) as Guideline?
            if (dialogLoadingBottomGuideline != null) {
                i = R.id.dialogLoadingLeftGuideline
                val dialogLoadingLeftGuideline = ViewBindings.findChildViewById(root, R.id.dialogLoadingLeftGuideline) as Guideline?
                if (dialogLoadingLeftGuideline != null) {
                    i = R.id.dialogLoadingRightGuideline
                    val dialogLoadingRightGuideline = ViewBindings.findChildViewById(root, R.id.dialogLoadingRightGuideline) as Guideline?
                    if (dialogLoadingRightGuideline != null) {
                        i = R.id.dialogLoadingText
                        val dialogLoadingText = ViewBindings.findChildViewById(root, R.id.dialogLoadingText) as AppCompatTextView?
                        if (dialogLoadingText != null) {
                            i = R.id.dialogLoadingTopGuideline
                            val dialogLoadingTopGuideline = ViewBindings.findChildViewById(root, R.id.dialogLoadingTopGuideline) as Guideline?
                            if (dialogLoadingTopGuideline != null) {
                                // The progress bar and guidelines are checked but not passed on,
                                // so the binding gives access to the text view and root only.
                                return DialogLoadingWithTextBinding(root as ConstraintLayout, dialogLoadingText)
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking dialogLoadingText fails after the four earlier checks
        // pass, and i still holds R.id.dialogLoadingText when its name is resolved.
        val missingId: String = root.getResources().getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
