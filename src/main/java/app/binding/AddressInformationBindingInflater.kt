/*
 * Inflates the billing address information layout and builds a ScrollButtonBinding from it. invoke
 * inflates detached, optionally attaches to the parent, then use verifies four child views in a
 * fixed order. Only the root, which must be a NestedScrollView, and the continue button go into
 * the binding; the container and guidelines only have to exist.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import app.binding3.ScrollButtonBinding
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R

object AddressInformationBindingInflater
    : Function3<LayoutInflater, ViewGroup?, Boolean, ScrollButtonBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): ScrollButtonBinding {
        // attachToRoot is false, so the returned view is the layout root while p2 still supplies
        // its layout params.
        val view: View = p1.inflate(R.layout.fragment_profile_account_address_information, p2, false);
        if (p3) {
            // Attaching needs a parent; a true flag with a null p2 throws at the !! assertion.
            p2!!.addView(view);
        }
        return use(view)
    }

    fun use(rootView: View): ScrollButtonBinding {
        // missingId holds the id of the view looked up last; it is reported if that view is absent.
        var missingId = R.id.fragmentBillingAddress
        // The fragment container is only checked for presence and is not kept.
        if (ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.fragmentBillingAddress) != null) {
            missingId = R.id.fragmentBillingAddressContinueBt
            val fragmentBillingAddressContinueBt =
                ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.fragmentBillingAddressContinueBt)
            if (fragmentBillingAddressContinueBt != null) {
                missingId = R.id.fragmentBillingAddressLeftGuideline
                if (ViewBindings.findChildViewById<Guideline>(rootView, R.id.fragmentBillingAddressLeftGuideline) != null) {
                    missingId = R.id.fragmentBillingAddressRightGuideline
                    if (ViewBindings.findChildViewById<Guideline>(rootView, R.id.fragmentBillingAddressRightGuideline) != null) {
                        return ScrollButtonBinding(rootView as NestedScrollView, fragmentBillingAddressContinueBt)
                    }
                }
            }
        }
        // Resolves the id recorded last, so the message names the first view found missing, for
        // example the left guideline when the container and button were present.
        val missingName = rootView.resources.getResourceName(missingId);
        throw NullPointerException("Missing required view with ID: ".plus(missingName));
    }
}
