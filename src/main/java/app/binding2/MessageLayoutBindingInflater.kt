/*
 * Inflates the message dialog layout and returns a DialogMessageLayoutBinding with its button,
 * icon and text. Five children are looked up in a fixed order. The first null result ends the
 * chain with a NullPointerException naming that view, so later views are never checked.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding3.DialogMessageLayoutBinding
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R

object MessageLayoutBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogMessageLayoutBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): DialogMessageLayoutBinding {
        // The view is inflated unattached; when p2 is true it is added to p1 below, which fails
        // with a NullPointerException if p1 is null.
        val root: View = p0.inflate(R.layout.dialog_message_layout, p1, false)
        if (p2) {
            p1!!.addView(root)
        }
        // Each step sets i before its lookup, so on failure i names exactly the view that came
        // back null.
        var i = R.id.dialogMessageLayoutButton
        val dialogMessageLayoutButton = ViewBindings.findChildViewById(root, R.id.dialogMessageLayoutButton) as AppCompatButton?
        if (dialogMessageLayoutButton != null) {
            i = R.id.dialogMessageLayoutIcon
            val dialogMessageLayoutIcon = ViewBindings.findChildViewById(root, R.id.dialogMessageLayoutIcon) as AppCompatImageView?
            if (dialogMessageLayoutIcon != null) {
                i = R.id.dialogMessageLayoutLeftGuideline
                val dialogMessageLayoutLeftGuideline = ViewBindings.findChildViewById(root, R.id.dialogMessageLayoutLeftGuideline) as Guideline?
                if (dialogMessageLayoutLeftGuideline != null) {
                    i = R.id.dialogMessageLayoutRightGuideline
                    val dialogMessageLayoutRightGuideline = ViewBindings.findChildViewById(root, R.id.dialogMessageLayoutRightGuideline) as Guideline?
                    if (dialogMessageLayoutRightGuideline != null) {
                        i = R.id.dialogMessageLayoutText
                        val dialogMessageLayoutText = ViewBindings.findChildViewById(root, R.id.dialogMessageLayoutText) as AppCompatTextView?
                        if (dialogMessageLayoutText != null) {
                            // The two guidelines must exist for this line to be reached, but only
                            // the button, icon and text are stored alongside the ConstraintLayout
                            // root.
                            return DialogMessageLayoutBinding(root as ConstraintLayout, dialogMessageLayoutButton, dialogMessageLayoutIcon, dialogMessageLayoutText)
                        }
                    }
                }
            }
        }
        // If the icon were missing, the button check would pass, i would hold
        // R.id.dialogMessageLayoutIcon, and its resource name would end the message.
        val missingId: String = root.getResources().getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
