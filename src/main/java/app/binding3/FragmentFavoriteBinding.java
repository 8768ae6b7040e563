// Written from its callers (FavoriteBindingFactory builds it from fragment_favorite; FavoriteFragment and FavoriteUiEventHandler read it).
package app.binding3;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.views.EmptySectionView;

/**
 * The class only stores the four views its constructor receives and looks nothing up, so the
 * caller decides which views go in and whether any of them is null.
 */
public final class FragmentFavoriteBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EmptySectionView fragmentFavoritesEmptyView;
    public final RecyclerView fragmentFavoritesList;
    public final SwipeRefreshLayout fragmentFavoritesSwipeRefresh;

    public FragmentFavoriteBinding(ConstraintLayout root, EmptySectionView emptyView, RecyclerView list, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.fragmentFavoritesEmptyView = emptyView;
        this.fragmentFavoritesList = list;
        this.fragmentFavoritesSwipeRefresh = swipeRefresh;
    }

    /**
     * The return type is narrowed to ConstraintLayout, so callers get the root without a cast,
     * while code that uses it as a plain ViewBinding still sees a View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
