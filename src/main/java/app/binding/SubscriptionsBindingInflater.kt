/*
 * Inflates the subscriptions layout and wraps the view in its generated binding, as a
 * three-argument function suited to binding factories.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.FragmentProfileAccountSubscriptionsBinding
import com.draririo.ev.msp.slms.R

object SubscriptionsBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentProfileAccountSubscriptionsBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentProfileAccountSubscriptionsBinding {
        // Inflation never attaches to the parent. The view is added explicitly below.
        val view = inflater.inflate(
            R.layout.fragment_profile_account_subscriptions,
            parent,
            false
        )
        if (attachToParent) {
            // A null parent with `attachToParent` true throws.
            parent!!.addView(view)
        }
        return FragmentProfileAccountSubscriptionsBinding.bind(view)
    }
}
