/*
 * Builds the view binding for the badge activation layout. It inflates the layout, attaches it to
 * the given parent only when asked, looks up each required child by id, and passes the root and
 * three of those children to BadgeActivationBinding. If an id is absent from the inflated tree,
 * the build stops with a NullPointerException naming that id, so dropping or renaming a view in
 * the layout fails at inflation time.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import app.binding3.BadgeActivationBinding
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R

/**
 * A single stateless instance; as a Function3 it can be invoked directly as
 * BadgeActivationBindingInflater(inflater, parent, attach).
 */
@Suppress("FunctionName")
internal object BadgeActivationBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, BadgeActivationBinding> {
    /** Written from its caller (ProfileBadgeActivationFragment reads the inflater as INFLATER). */
    @JvmField val INFLATER: BadgeActivationBindingInflater = this


    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): BadgeActivationBinding {

        // With attachToRoot false, the parent only supplies layout params, so whether the view
        // gets attached is decided by p3 alone.
        val view = p1.inflate(R.layout.fragment_badge_activation, p2, false)
        if (p3) {
            // A true p3 requires a non-null parent; with a null p2 the !! throws before any lookup
            // runs.
            p2!!.addView(view)
        }

        // findChildViewById searches the inflated tree, and a null result becomes an exception
        // carrying the missing id's full resource name. Lookups run in this order, so the first
        // missing view is the one reported.
        val dialogBadgeActivationBadgeNumberInput = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.dialogBadgeActivationBadgeNumberInput)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dialogBadgeActivationBadgeNumberInput)}")

        val dialogBadgeActivationBadgeNumberInputLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.dialogBadgeActivationBadgeNumberInputLabel)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dialogBadgeActivationBadgeNumberInputLabel)}")

        val dialogBadgeActivationBtGroupe = ViewBindings.findChildViewById<Group>(view, R.id.dialogBadgeActivationBtGroupe)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dialogBadgeActivationBtGroupe)}")

        val dialogBadgeActivationLeftGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.dialogBadgeActivationLeftGuideline)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dialogBadgeActivationLeftGuideline)}")

        val dialogBadgeActivationRightGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.dialogBadgeActivationRightGuideline)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dialogBadgeActivationRightGuideline)}")

        val dialogBadgeActivationValidateBt = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.dialogBadgeActivationValidateBt)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dialogBadgeActivationValidateBt)}")

        return BadgeActivationBinding(
            view as ConstraintLayout,
            dialogBadgeActivationBadgeNumberInput,
            dialogBadgeActivationBtGroupe,
            dialogBadgeActivationValidateBt
        )
    }
}
