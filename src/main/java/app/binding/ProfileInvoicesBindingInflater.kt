/*
 * Builds ProfileInvoicesBinding from the invoices layout. It inflates the layout, attaches it to
 * the parent when asked, requires the empty-state view and the list, and uses the
 * SwipeRefreshLayout root for both the binding root and its refresh slot.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding3.ProfileInvoicesBinding
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.EmptySectionView

@Suppress("FunctionName")
internal object ProfileInvoicesBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ProfileInvoicesBinding> {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ProfileInvoicesBinding {

        val view = p1.inflate(R.layout.fragment_profile_invoices, p2, false)
        if (p3) {
            // Requires a non-null parent when p3 is true.
            p2!!.addView(view)
        }

        val fragmentProfileInvoicesEmptyView = ViewBindings.findChildViewById<EmptySectionView>(view, R.id.fragmentProfileInvoicesEmptyView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentProfileInvoicesEmptyView)}")

        val fragmentProfileInvoicesList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.fragmentProfileInvoicesList)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentProfileInvoicesList)}")

        // The root is cast rather than looked up, so a different root type throws
        // ClassCastException after both lookups have succeeded. The same object is passed twice
        // below.
        val fragmentProfileInvoicesRefresh = view as SwipeRefreshLayout

        return ProfileInvoicesBinding(
            fragmentProfileInvoicesRefresh,
            fragmentProfileInvoicesEmptyView,
            fragmentProfileInvoicesList,
            fragmentProfileInvoicesRefresh
        )
    }
}
