// Written from its caller (BadgeSelectionFragment's view binding factory): inflates fragment_badge_selection.
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding3.BadgeSelectionBinding
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.RecapDetailsView

/**
 * Inflates the badge-selection layout and wraps it in BadgeSelectionBinding, after checking that
 * the list, the recap view and the confirm button are all present. As a function object, it can be
 * passed wherever a binding factory of this shape is expected.
 */
object SubscriptionListBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> BadgeSelectionBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): BadgeSelectionBinding {
        // The layout is inflated without attaching, so the root itself is returned, and it is
        // added by hand when attach is true; in that case parent must not be null, or !! throws.
        val view = inflater.inflate(R.layout.fragment_badge_selection, parent, false)
        if (attach) parent!!.addView(view)
        // id always holds the last view looked up, so the exception names the first one missing.
        // For example, a layout without the recap view reports fragmentSubscriptionRecapDetails.
        var id = R.id.fragmentSubscriptionRV
        val list = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (list != null) {
            id = R.id.fragmentSubscriptionRecapDetails
            val recap = ViewBindings.findChildViewById<RecapDetailsView>(view, id)
            if (recap != null) {
                id = R.id.fragmentSubscriptionConfirmBt
                val button = ViewBindings.findChildViewById<AppCompatButton>(view, id)
                if (button != null) return BadgeSelectionBinding(view as ConstraintLayout, list, recap, button)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
