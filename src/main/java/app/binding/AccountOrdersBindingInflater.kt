/*
 * Inflates the account orders layout and binds it to an EmptySectionBinding2. invoke inflates
 * without attaching, adds the view to the parent itself when asked, then passes the root to use,
 * which looks up the required child views one after another. Any absent view stops the lookup with
 * a NullPointerException naming that view's resource.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding3.EmptySectionBinding2
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.EmptySectionView

object AccountOrdersBindingInflater
    : Function3<LayoutInflater, ViewGroup?, Boolean, EmptySectionBinding2>
{
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): EmptySectionBinding2 {
        // Inflating with attachToRoot false returns the layout root itself rather than the parent,
        // which is what use needs; attaching is done separately below.
        return use(p1
            .inflate(R.layout.fragment_profile_account_orders, p2, false)
            .also {
                if (p3) {
                    // When p3 is true the parent must be non-null, otherwise the !! assertion
                    // throws.
                    p2!!.addView(it)
                }
            })
    }

    // Checks the empty view, left guideline, right guideline and list in that order; the
    // guidelines must exist but are not kept in the binding, and the root must be a
    // ConstraintLayout or the cast fails.
    fun use(
        rootView: View
    ): EmptySectionBinding2 {
        // missingId holds the id of the view looked up last; it is reported if that view is absent.
        var missingId = R.id.fragmentProfileAccountOrdersEmptyView
        val fragmentProfileAccountOrdersEmptyView =
            ViewBindings.findChildViewById<EmptySectionView>(rootView, R.id.fragmentProfileAccountOrdersEmptyView)
        if (fragmentProfileAccountOrdersEmptyView != null) {
            missingId = R.id.fragmentProfileAccountOrdersLeftGuideline
            if (ViewBindings.findChildViewById<Guideline>(rootView, R.id.fragmentProfileAccountOrdersLeftGuideline) != null) {
                missingId = R.id.fragmentProfileAccountOrdersRightGuideline
                if (ViewBindings.findChildViewById<Guideline>(rootView, R.id.fragmentProfileAccountOrdersRightGuideline) != null) {
                    missingId = R.id.fragmentProfileAccountOrdersRv
                    val fragmentProfileAccountOrdersRv =
                        ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.fragmentProfileAccountOrdersRv)
                    if (fragmentProfileAccountOrdersRv != null) {
                        return EmptySectionBinding2(
                            rootView as ConstraintLayout,
                            fragmentProfileAccountOrdersRv,
                            fragmentProfileAccountOrdersEmptyView
                        )
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name for the message; for example a missing
        // right guideline is reported by that guideline's name, since the earlier lookups
        // succeeded.
        val missingName = rootView.resources.getResourceName(missingId)
        throw NullPointerException(
            "Missing required view with ID: ".plus(missingName)
        )

    }
}
