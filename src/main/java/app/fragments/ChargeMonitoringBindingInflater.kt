/*
 * Builds the view binding for the charge monitoring screen. It inflates the layout, attaches it to
 * the parent only when asked, and then looks up each required child view in a fixed order. If a
 * lookup fails, the chain stops and the code throws with the resource name of the first view that
 * was not found. Callers use the shared INSTANCE as a plain function of inflater, parent and
 * attach flag.
 */
package app.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.ChargeMonitoringBinding as FragmentChargeMonitoringBinding
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.BannerView
import com.draririo.ev.msp.views.EmptySectionView
import kotlin.jvm.internal.FunctionReferenceImpl

class ChargeMonitoringBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : // the FunctionReferenceImpl supertype (Function<Any?>) clashes with the typed function type under K2
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentChargeMonitoringBinding {

    /**
     * p0 is the inflater, p1 the optional parent and p2 says whether to attach the new view to p1.
     */
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FragmentChargeMonitoringBinding {
        // Inflation always passes false for attach, so the parent is used only for layout
        // parameters and attaching is done by hand below.
        val view = p0.inflate(R.layout.fragment_charge_monitoring, p1, false)
        if (p2) {
            // Passing true for p2 with a null parent makes the !! throw, so attaching needs a
            // parent.
            p1!!.addView(view)
        }
        // id holds the view being looked up, for the error message when it is missing
        var id = R.id.fragmentChargeMonitoringAnonymousChargeBanner
        // The lookups are nested, so a later view is looked up only after every earlier one was
        // found, and id is moved forward before each lookup.
        val anonymousBanner = ViewBindings.findChildViewById<BannerView>(view, R.id.fragmentChargeMonitoringAnonymousChargeBanner)
        if (anonymousBanner != null) {
            id = R.id.fragmentChargeMonitoringBanner
            val banner = ViewBindings.findChildViewById<BannerView>(view, R.id.fragmentChargeMonitoringBanner)
            if (banner != null) {
                id = R.id.fragmentChargeMonitoringEmptyView
                val emptySectionView = ViewBindings.findChildViewById<EmptySectionView>(view, R.id.fragmentChargeMonitoringEmptyView)
                if (emptySectionView != null) {
                    id = R.id.fragmentChargeMonitoringLeftGuideline
                    // Guidelines are only checked for presence and are not kept, so the binding
                    // gets no reference to them.
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentChargeMonitoringLeftGuideline) != null) {
                        id = R.id.fragmentChargeMonitoringRV
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.fragmentChargeMonitoringRV)
                        if (recyclerView != null) {
                            id = R.id.fragmentChargeMonitoringRefreshBottom
                            val refreshBottom = ViewBindings.findChildViewById<View>(view, R.id.fragmentChargeMonitoringRefreshBottom)
                            if (refreshBottom != null) {
                                id = R.id.fragmentChargeMonitoringRefreshButton
                                val refreshButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.fragmentChargeMonitoringRefreshButton)
                                if (refreshButton != null) {
                                    id = R.id.fragmentChargeMonitoringRightGuideline
                                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentChargeMonitoringRightGuideline) != null) {
                                        // The root view is cast to ConstraintLayout, so a layout
                                        // with another root type throws here. The two guidelines
                                        // are not passed to the binding.
                                        return FragmentChargeMonitoringBinding(
                                            view as ConstraintLayout,
                                            anonymousBanner,
                                            banner,
                                            emptySectionView,
                                            recyclerView,
                                            refreshBottom,
                                            refreshButton,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line runs only when one lookup returned null. For example, if the banner is
        // missing, id still holds fragmentChargeMonitoringBanner, and that name goes into the
        // message.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    companion object {
        /**
         * A single shared instance whose arity of 3 matches the three parameters of invoke.
         */
        @JvmField
        val INSTANCE = ChargeMonitoringBindingInflater(
            3,
            FragmentChargeMonitoringBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/draririo/ev/msp/databinding/FragmentChargeMonitoringBinding;",
            0,
        )
    }
}
