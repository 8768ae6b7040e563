/*
 * Inflates the payment means layout and binds it to FragmentProfileAccountPaymentMeansBinding.
 * invoke inflates without attaching, adds the view to the parent only when p2 is true, and passes
 * the root to use. use checks six child views in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that names it. The button, empty view, group and list go into
 * the binding; the two guidelines only have to exist.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding3.FragmentProfileAccountPaymentMeansBinding
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.EmptySectionView

object PaymentMeansBindingInflater
    : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentProfileAccountPaymentMeansBinding>
{
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean,
    ): FragmentProfileAccountPaymentMeansBinding {
        // Inflated with attachToRoot false so inflate returns the layout root; also attaches it
        // afterwards while still returning that same view.
        return use(rootView = p0.inflate(R.layout.fragment_profile_account_payment_means, p1, false).also {
            if (p2) {
                // A true p2 with a null p1 fails at the !! assertion.
                p1!!.addView(it)
            }
        })
    }

    // Lookup order is add button, empty view, filled group, left guideline, list, right guideline;
    // the root must be a ConstraintLayout for the final cast to succeed.
    fun use(rootView: View): FragmentProfileAccountPaymentMeansBinding {
        // missingId holds the id of the view looked up last; it is reported if that view is absent.
        var missingId = R.id.fragmentProfileAccountPaymentMeansAddBt
        val fragmentProfileAccountPaymentMeansAddBt =
            ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.fragmentProfileAccountPaymentMeansAddBt)
        if (fragmentProfileAccountPaymentMeansAddBt != null) {
            missingId = R.id.fragmentProfileAccountPaymentMeansEmptyView
            val fragmentProfileAccountPaymentMeansEmptyView =
                ViewBindings.findChildViewById<EmptySectionView>(rootView, R.id.fragmentProfileAccountPaymentMeansEmptyView)
            if (fragmentProfileAccountPaymentMeansEmptyView != null) {
                missingId = R.id.fragmentProfileAccountPaymentMeansFilledGp
                val _fragmentProfileAccountPaymentMeansFilledGp =
                    ViewBindings.findChildViewById<Group>(rootView, R.id.fragmentProfileAccountPaymentMeansFilledGp)
                if (_fragmentProfileAccountPaymentMeansFilledGp != null) {
                    missingId = R.id.fragmentProfileAccountPaymentMeansLeftGuideline
                    // The left guideline is required but not stored, and it is checked before the
                    // list.
                    if (ViewBindings.findChildViewById<Guideline>(rootView, R.id.fragmentProfileAccountPaymentMeansLeftGuideline) != null) {
                        missingId = R.id.fragmentProfileAccountPaymentMeansRV
                        val fragmentProfileAccountPaymentMeansRV =
                            ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.fragmentProfileAccountPaymentMeansRV)
                        if (fragmentProfileAccountPaymentMeansRV != null) {
                            missingId = R.id.fragmentProfileAccountPaymentMeansRightGuideline
                            if (ViewBindings.findChildViewById<Guideline>(rootView, R.id.fragmentProfileAccountPaymentMeansRightGuideline) != null) {
                                return FragmentProfileAccountPaymentMeansBinding(
                                    rootView as ConstraintLayout,
                                    fragmentProfileAccountPaymentMeansAddBt,
                                    fragmentProfileAccountPaymentMeansEmptyView,
                                    _fragmentProfileAccountPaymentMeansFilledGp,
                                    fragmentProfileAccountPaymentMeansRV
                                )
                            }
                        }
                    }
                }
            }
        }
        // missingId is the id of the first failed lookup; for instance a missing list leaves it at
        // the list id, because the right guideline is never reached.
        val missingName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(missingName))
    }
}
