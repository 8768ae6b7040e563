/*
 * Builds the add-payment-mean screen's binding by hand. It inflates the layout and adds the root
 * to the parent only when asked, in which case the parent must be non-null. If the recycler view
 * is missing, it fails with a NullPointerException that names the id.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R
import app.binding3.RecyclerBinding

object ProfilePaymentMeanAddInflater  :
    Function3<LayoutInflater, ViewGroup?, Boolean, RecyclerBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): RecyclerBinding {
        val root = inflater.inflate(R.layout.fragment_profile_payment_mean_add, parent, false)

        if (attachToParent) {
            (parent as ViewGroup).addView(root)
        }

        val fragmentProfilePaymentMeanAddRV = ViewBindings.findChildViewById<RecyclerView>(root, R.id.fragmentProfilePaymentMeanAddRV) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.getResources().getResourceName(R.id.fragmentProfilePaymentMeanAddRV)
            )
        )
        // The layout root must be a ConstraintLayout, or this cast throws.
        return RecyclerBinding(root as ConstraintLayout, fragmentProfilePaymentMeanAddRV)
    }
}
