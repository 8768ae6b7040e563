/*
 * Inflates the legal information view-pager layout and builds its binding from three required
 * children: the legal documents row, wrapped in a RecentFavoritesRowBinding, the recycler list,
 * and the title text view, which must exist but is not kept in the binding. The first missing
 * child stops inflation with a NullPointerException that names that child's resource id.
 */
package app.settings.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding3.FragmentInformationLegalViewPagerBinding
import app.binding3.RecentFavoritesRowBinding
import com.draririo.ev.msp.slms.R

object InformationLegalBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentInformationLegalViewPagerBinding> {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): FragmentInformationLegalViewPagerBinding {
        // The root is inflated detached and added by hand only when attach is true, which gives
        // the same tree as attaching during inflation. With attach true the parent must be
        // non-null, or the !! throws.
        val root = inflater.inflate(R.layout.fragment_information_legal_view_pager, group, false)
        if (attach) {
            group!!.addView(root)
        }
        val cguRoot = root
        val id2 = R.id.fragmentInformationLegalDocumentsCGUV
        val cguView = ViewBindings.findChildViewById<View>(cguRoot, id2)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id2)))
        val cgu = RecentFavoritesRowBinding.bind(cguView)
        val recyclerId = R.id.listInformationLegalRecyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, recyclerId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(recyclerId)))
        val titleRoot = root
        val id5 = R.id.title_Cgu_Fragment
        // The title is only checked for presence, and the found view is dropped.
        ViewBindings.findChildViewById<AppCompatTextView>(titleRoot, id5)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id5)))
        // This throws a ClassCastException if the layout's root is not a ConstraintLayout.
        return FragmentInformationLegalViewPagerBinding(
            root as ConstraintLayout,
            cgu,
            recyclerView,
        )
    }
}
