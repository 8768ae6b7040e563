/*
 * Inflates the deletion page layout and builds its binding after confirming, in a fixed order,
 * that seven required views exist. missingId is advanced before each lookup, so a failed lookup
 * leaves it on the absent view's id, which the final NullPointerException reports by resource
 * name.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding3.DeletionPageBinding
import com.draririo.ev.msp.slms.R

object DeletionPageBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DeletionPageBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DeletionPageBinding {
        // The root is inflated unattached and added to parent by hand only when asked, so the
        // return value is always the layout root; a null parent with attachToParent true fails at
        // the not-null assertion.
        val root = inflater.inflate(R.layout.fragment_deletion_page, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // id of the first required view that could not be found
        var missingId = R.id.fragmentDeletionPageAction1Bt
        val action1 = ViewBindings.findChildViewById<AppCompatButton>(root, R.id.fragmentDeletionPageAction1Bt)
        // Example: if action1 and action2 exist but fragmentDeletionPageDescriptionTv is absent,
        // missingId was set to that id just before its lookup, and every later if is skipped.
        if (action1 != null) {
            missingId = R.id.fragmentDeletionPageAction2Bt
            val action2 = ViewBindings.findChildViewById<AppCompatButton>(root, R.id.fragmentDeletionPageAction2Bt)
            if (action2 != null) {
                missingId = R.id.fragmentDeletionPageDescriptionTv
                val descriptionTv =
                    ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentDeletionPageDescriptionTv)
                if (descriptionTv != null) {
                    missingId = R.id.fragmentDeletionPageIcon
                    val icon = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.fragmentDeletionPageIcon)
                    if (icon != null) {
                        missingId = R.id.fragmentDeletionPageLeftGuideline
                        val leftGuideline =
                            ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentDeletionPageLeftGuideline)
                        if (leftGuideline != null) {
                            missingId = R.id.fragmentDeletionPageRightGuideline
                            val rightGuideline =
                                ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentDeletionPageRightGuideline)
                            if (rightGuideline != null) {
                                missingId = R.id.fragmentDeletionPageTitleTv
                                val titleTv =
                                    ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentDeletionPageTitleTv)
                                if (titleTv != null) {
                                    // The two guidelines are required but not kept. The argument
                                    // order differs from the lookup order, with icon before
                                    // descriptionTv, and must follow the binding's constructor;
                                    // the root cast throws ClassCastException if the layout root
                                    // is not a ConstraintLayout.
                                    return DeletionPageBinding(
                                        action1,
                                        action2,
                                        icon,
                                        descriptionTv,
                                        titleTv,
                                        root as ConstraintLayout
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    }
}
