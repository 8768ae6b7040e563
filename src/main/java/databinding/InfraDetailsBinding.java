// Written from its callers (app/infra/InfraDetailsBindingInflater builds it, InfraDetailsFragment and InfraDetailsEventLambda read it): the location details screen's view binding.
package databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.views.LocationBottomSheetView;

/**
 * Holds the location details screen's header, list and pull-to-refresh views exactly as given. It
 * looks nothing up and checks nothing for null.
 */
public final class InfraDetailsBinding implements ViewBinding {
    public final SwipeRefreshLayout root;
    public final LocationBottomSheetView fragmentLocationDetailsPageHeaderView;
    public final RecyclerView fragmentLocationDetailsPageRV;
    /** The fragment's name for the same list. */
    public final RecyclerView fragmentLocationDetailsRecyclerView;
    public final SwipeRefreshLayout fragmentLocationDetailsSwipeRefresh;

    public InfraDetailsBinding(SwipeRefreshLayout root, LocationBottomSheetView headerView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.fragmentLocationDetailsPageHeaderView = headerView;
        this.fragmentLocationDetailsPageRV = recyclerView;
        // Both list fields get the same recyclerView instance, so anything set through one name
        // shows through the other.
        this.fragmentLocationDetailsRecyclerView = recyclerView;
        this.fragmentLocationDetailsSwipeRefresh = swipeRefresh;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }
}
