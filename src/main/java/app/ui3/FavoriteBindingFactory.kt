/*
 * Inflates the favorites layout and checks that each child view the screen relies on is present,
 * returning a FragmentFavoriteBinding that holds the root, empty view, list and refresh layout.
 * The four guidelines are only checked, not kept. The first view found missing stops the checks
 * and is reported by resource name in a NullPointerException.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.binding3.FragmentFavoriteBinding
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.EmptySectionView
import kotlin.jvm.internal.FunctionReferenceImpl

class FavoriteBindingFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentFavoriteBinding> { // the FunctionReferenceImpl supertype (Function<Any?>) clashes with the typed function type under K2
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attach: Boolean): FragmentFavoriteBinding {
        // Inflating with attachToRoot false still lets the parent supply layout params, and
        // attaching is done by hand afterwards. Because of this, attach set to true needs a
        // non-null viewGroup or the !! throws.
        val root = layoutInflater.inflate(R.layout.fragment_favorite, viewGroup, false)
        if (attach) {
            viewGroup!!.addView(root)
        }
        // The root is cast before any lookup, so a layout whose root is not a ConstraintLayout
        // fails with ClassCastException rather than with the missing-view message.
        val layout = root as ConstraintLayout
        // Holds the id of the view currently looked up, reported if it is missing
        var i = R.id.fragmentFavoritesBottomGuideline
        if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentFavoritesBottomGuideline) != null) {
            i = R.id.fragmentFavoritesEmptyView
            val emptyView = ViewBindings.findChildViewById<EmptySectionView>(root, R.id.fragmentFavoritesEmptyView)
            if (emptyView != null) {
                i = R.id.fragmentFavoritesLeftGuideline
                if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentFavoritesLeftGuideline) != null) {
                    i = R.id.fragmentFavoritesList
                    val list = ViewBindings.findChildViewById<RecyclerView>(root, R.id.fragmentFavoritesList)
                    if (list != null) {
                        i = R.id.fragmentFavoritesRefresh
                        val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(root, R.id.fragmentFavoritesRefresh)
                        if (refresh != null) {
                            i = R.id.fragmentFavoritesRightGuideline
                            if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentFavoritesRightGuideline) != null) {
                                i = R.id.fragmentFavoritesTopGuideline
                                if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentFavoritesTopGuideline) != null) {
                                    return FragmentFavoriteBinding(layout, emptyView, list, refresh)
                                }
                            }
                        }
                    }
                }
            }
        }
        // i is updated before every lookup. For example, if the list is missing, i still holds
        // R.id.fragmentFavoritesList here, and the message ends with that name in package:id/entry
        // form.
        val missingId = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    companion object {
        /**
         * Shared instance passed where a (LayoutInflater, ViewGroup?, Boolean) ->
         * FragmentFavoriteBinding function is expected; invoke keeps no state, so one instance
         * serves every call.
         */
        @JvmField
        val inflater = FavoriteBindingFactory(
                3,
                FragmentFavoriteBinding::class.java,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/draririo/ev/msp/databinding/FragmentFavoriteBinding;",
                0)
    }
}
