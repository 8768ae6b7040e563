/*
 * Inflates the confirmation page layout and wraps it in a FragmentConfirmationPageBinding. Each
 * expected child view is looked up by id and cast to its widget type, and any absent id aborts
 * with an exception naming the resource. Callers pass the inflater function itself, usually the
 * shared instance in the companion, wherever a binding factory of this shape is expected.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.TextWithLinks
import databinding.FragmentConfirmationPageBinding
import androidx.viewbinding.ViewBindings

internal class ConfirmationPageBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentConfirmationPageBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentConfirmationPageBinding {
        // The layout is always inflated detached and then added by hand, so attachToParent true
        // needs a non-null parent or the !! throws.
        val root = inflater.inflate(R.layout.fragment_confirmation_page, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Each lookup either returns a view of the cast type or calls missing; a view of another
        // class under that id throws ClassCastException instead.
        val action1Button = ViewBindings.findChildViewById<View>(root, R.id.fragmentSuccessAction1Bt) as AppCompatButton?
            ?: missing(root, R.id.fragmentSuccessAction1Bt)
        val action2Button = ViewBindings.findChildViewById<View>(root, R.id.fragmentSuccessAction2Bt) as AppCompatButton?
            ?: missing(root, R.id.fragmentSuccessAction2Bt)
        val additionalInformation =
            ViewBindings.findChildViewById<View>(root, R.id.fragmentSuccessAdditionalInformation) as AppCompatTextView?
                ?: missing(root, R.id.fragmentSuccessAdditionalInformation)
        val description = ViewBindings.findChildViewById<View>(root, R.id.fragmentSuccessDescriptionTv) as TextWithLinks?
            ?: missing(root, R.id.fragmentSuccessDescriptionTv)
        val icon = ViewBindings.findChildViewById<View>(root, R.id.fragmentSuccessIcon) as AppCompatImageView?
            ?: missing(root, R.id.fragmentSuccessIcon)
        // The two guidelines are only checked for presence and are not handed to the binding.
        ViewBindings.findChildViewById<View>(root, R.id.fragmentSuccessLeftGuideline) as Guideline?
            ?: missing(root, R.id.fragmentSuccessLeftGuideline)
        ViewBindings.findChildViewById<View>(root, R.id.fragmentSuccessRightGuideline) as Guideline?
            ?: missing(root, R.id.fragmentSuccessRightGuideline)
        val title = ViewBindings.findChildViewById<View>(root, R.id.fragmentSuccessTitleTv) as AppCompatTextView?
            ?: missing(root, R.id.fragmentSuccessTitleTv)
        // The cast requires the layout's root element to be a ConstraintLayout.
        return FragmentConfirmationPageBinding(
            root as ConstraintLayout,
            action1Button,
            action2Button,
            additionalInformation,
            description,
            icon,
            title,
        )
    }

    companion object {
        /**
         * Always throws, and the Nothing return type lets it stand on the right of each elvis; the
         * message carries the full resource name rather than the raw int.
         */
        private fun missing(root: View, field: Int): Nothing {
            val name = root.resources.getResourceName(field)
            throw NullPointerException("Missing required view with ID: $name")
        }

        /**
         * Stateless, so one shared instance serves every caller.
         */
        val inflater: ConfirmationPageBindingInflater = ConfirmationPageBindingInflater()
    }
}
