// Written from its callers (ChargeMonitoringBindingInflater builds it, ChargeMonitoringFragment and its handlers read it): the charge monitoring screen's view binding.
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.views.BannerView;
import com.draririo.ev.msp.views.EmptySectionView;

/**
 * Holds the charge monitoring screen's views for direct field access; the constructor takes seven
 * views and fills eight fields from them.
 */
public final class ChargeMonitoringBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BannerView fragmentChargeMonitoringAnonymousChargeBanner;
    public final BannerView fragmentChargeMonitoringBanner;
    public final EmptySectionView fragmentChargeMonitoringEmptyView;
    public final RecyclerView fragmentChargeMonitoringRV;
    public final View fragmentChargeMonitoringRefreshBottom;
    public final AppCompatButton fragmentChargeMonitoringRefreshButton;
    /** The screen's one action button (the fragment's name for the refresh button). */
    public final AppCompatButton fragmentChargeMonitoringActionButton;

    /**
     * Argument order must match the fields below; the two banners share a type, so swapping them
     * still compiles.
     */
    public ChargeMonitoringBinding(ConstraintLayout root, BannerView anonymousChargeBanner, BannerView banner, EmptySectionView emptyView, RecyclerView recyclerView, View refreshBottom, AppCompatButton refreshButton) {
        this.root = root;
        this.fragmentChargeMonitoringAnonymousChargeBanner = anonymousChargeBanner;
        this.fragmentChargeMonitoringBanner = banner;
        this.fragmentChargeMonitoringEmptyView = emptyView;
        this.fragmentChargeMonitoringRV = recyclerView;
        this.fragmentChargeMonitoringRefreshBottom = refreshBottom;
        this.fragmentChargeMonitoringRefreshButton = refreshButton;
        // The same object as the refresh button, so a click listener set through either field
        // replaces one set through the other.
        this.fragmentChargeMonitoringActionButton = refreshButton;
    }

    /**
     * Returns the root as ConstraintLayout, narrowing ViewBinding's View return type.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
