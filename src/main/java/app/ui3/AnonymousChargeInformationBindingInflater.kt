// Written from its caller (AnonymousChargeInformationFragment's view binding factory): inflates fragment_anonymous_charge_information.
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding3.RecapDetailsBinding
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.RecapDetailsView

/**
 * Inflates the anonymous-charge information layout and binds its open button and recap view into a
 * RecapDetailsBinding. It throws at once if either view is absent.
 */
object AnonymousChargeInformationBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> RecapDetailsBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): RecapDetailsBinding {
        // The view is inflated without attaching. When attach is true the view is added to the
        // parent below, and the parent must then be non-null or the !! throws.
        val view = inflater.inflate(R.layout.fragment_anonymous_charge_information, parent, false)
        if (attach) parent!!.addView(view)
        // id is reassigned before each lookup, so the exception below names the first view not
        // found; for example, a missing recap reports fragmentAnonymousChargeRecapDetails.
        var id = R.id.fragmentAnonymousChargeOpenBt
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, id)
        if (button != null) {
            id = R.id.fragmentAnonymousChargeRecapDetails
            val recap = ViewBindings.findChildViewById<RecapDetailsView>(view, id)
            // The root is cast to ConstraintLayout, so the layout's root element must be one.
            if (recap != null) return RecapDetailsBinding(view as ConstraintLayout, button, recap)
        }
        // Reached when either lookup returned null; the message gives the resource name of the id
        // that was looked up last.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
