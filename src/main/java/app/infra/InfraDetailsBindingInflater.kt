/*
 * Inflates the infra details layout and assembles its binding, failing fast when the layout lacks
 * any required child. The lookups run in a fixed order, and those whose result is discarded only
 * prove that the guideline views exist. A missing view raises NullPointerException naming its
 * resource, and the root must itself be a SwipeRefreshLayout.
 */
package app.infra

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import databinding.InfraDetailsBinding as FragmentInfraDetailsBinding
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.LocationBottomSheetView

object InfraDetailsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentInfraDetailsBinding {
    override fun invoke(p1: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentInfraDetailsBinding {
        // Inflated without attaching, so the parent is changed only when asked; attachToParent
        // true with a null parent fails on the forced dereference below.
        val root = p1.inflate(R.layout.fragment_infra_details, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        var missingId = R.id.fragmentLocationDetailsPageHeaderView

        val header = ViewBindings.findChildViewById<LocationBottomSheetView>(root, R.id.fragmentLocationDetailsPageHeaderView) ?: missingView(root, missingId)
        missingId = R.id.fragmentLocationDetailsPageLeftGuideline

        ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentLocationDetailsPageLeftGuideline) ?: missingView(root, missingId)
        missingId = R.id.fragmentLocationDetailsPageRV

        val recycler = ViewBindings.findChildViewById<RecyclerView>(root, R.id.fragmentLocationDetailsPageRV) ?: missingView(root, missingId)
        missingId = R.id.fragmentLocationDetailsPageRightGuideline

        ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentLocationDetailsPageRightGuideline) ?: missingView(root, missingId)
        // The root fills both the first and the last constructor slots; a root of any other type
        // throws ClassCastException.
        val refresh = root as SwipeRefreshLayout

        return FragmentInfraDetailsBinding(refresh, header, recycler, refresh)
    }

    private fun missingView(root: View, r: Int): Nothing = throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(r)}")
}
