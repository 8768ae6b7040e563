// Written from its callers (HomeActivity.createBinding, app/home/state/HomeStateHandler): the view binding of
// activity_home. The navigation host is looked up but not kept, as the code does.
package app.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.views.LocationBottomSheetView;
import com.draririo.ev.msp.views.ProgressBarView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import databinding.FavoriteMenuBinding;

/**
 * Built by its constructor only. It keeps the activity layout's parts in seven final fields, and
 * one of them, homeActivityHeaderView, is not a view but the nested FavoriteMenuBinding of the
 * header.
 */
public final class HomeBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /**
     * There are two separate ProgressBarView fields, so the general loading indicator and the
     * locations one can be shown and hidden independently.
     */
    public final ProgressBarView activityHomeLoading;
    public final ProgressBarView activityHomeLoadingLocations;
    public final ConstraintLayout container;
    public final BottomNavigationView homeActivityBnv;
    /**
     * Held as a nested binding, so the header's views are reached through its fields rather than
     * through this class.
     */
    public final FavoriteMenuBinding homeActivityHeaderView;
    public final LocationBottomSheetView mapFragmentBottomSheet;

    public HomeBinding(CoordinatorLayout root, ProgressBarView activityHomeLoading, ProgressBarView activityHomeLoadingLocations,
            ConstraintLayout container, BottomNavigationView homeActivityBnv, FavoriteMenuBinding homeActivityHeaderView,
            LocationBottomSheetView mapFragmentBottomSheet) {
        this.root = root;
        this.activityHomeLoading = activityHomeLoading;
        this.activityHomeLoadingLocations = activityHomeLoadingLocations;
        this.container = container;
        this.homeActivityBnv = homeActivityBnv;
        this.homeActivityHeaderView = homeActivityHeaderView;
        this.mapFragmentBottomSheet = mapFragmentBottomSheet;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
