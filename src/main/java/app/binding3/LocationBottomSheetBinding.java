// Written from its callers (LocationBottomSheetView binds it to fragment_location_bottom_sheet and reads the views below): view binding of the location bottom sheet.
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.FavoriteButtonView;
import com.draririo.ev.msp.views.TagTextView;

/**
 * Made through bind, which finds and checks each child view by id, or directly through the
 * constructor. The root doubles as the sheet and as measuredHeight, so three fields name one
 * ConstraintLayout.
 */
public final class LocationBottomSheetBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout bottomSheet;
    /**
     * Typed as View although it holds the root, so only View methods are reachable through it
     * without a cast.
     */
    public final View measuredHeight;
    public final View fragmentLocationBottomItinerary;
    public final FavoriteButtonView fragmentLocationBottomBtnFavorite;
    public final Group fragmentLocationBottomSheetHideableDetailsGroup;
    public final View fragmentLocationBottomSheetThirdCPO;
    public final AppCompatTextView fragmentLocationBottomSheetLocationName;
    public final AppCompatTextView fragmentLocationBottomSheetAddress;
    public final TagTextView fragmentLocationBottomSheetMaxPowerChargingStationValue;
    public final TagTextView fragmentLocationBottomSheetAvailabilityChargingStationValue;

    public LocationBottomSheetBinding(ConstraintLayout rootView, View fragmentLocationBottomItinerary,
            FavoriteButtonView fragmentLocationBottomBtnFavorite, Group fragmentLocationBottomSheetHideableDetailsGroup,
            View fragmentLocationBottomSheetThirdCPO, AppCompatTextView fragmentLocationBottomSheetLocationName,
            AppCompatTextView fragmentLocationBottomSheetAddress, TagTextView fragmentLocationBottomSheetMaxPowerChargingStationValue,
            TagTextView fragmentLocationBottomSheetAvailabilityChargingStationValue) {
        this.rootView = rootView;
        // The sheet is its own root; measuredHeight is the view whose visibility opens it.
        this.bottomSheet = rootView;
        this.measuredHeight = rootView;
        this.fragmentLocationBottomItinerary = fragmentLocationBottomItinerary;
        this.fragmentLocationBottomBtnFavorite = fragmentLocationBottomBtnFavorite;
        this.fragmentLocationBottomSheetHideableDetailsGroup = fragmentLocationBottomSheetHideableDetailsGroup;
        this.fragmentLocationBottomSheetThirdCPO = fragmentLocationBottomSheetThirdCPO;
        this.fragmentLocationBottomSheetLocationName = fragmentLocationBottomSheetLocationName;
        this.fragmentLocationBottomSheetAddress = fragmentLocationBottomSheetAddress;
        this.fragmentLocationBottomSheetMaxPowerChargingStationValue = fragmentLocationBottomSheetMaxPowerChargingStationValue;
        this.fragmentLocationBottomSheetAvailabilityChargingStationValue = fragmentLocationBottomSheetAvailabilityChargingStationValue;
    }

    /** Binds an inflated fragment_location_bottom_sheet; throws naming the first view it lacks. */
    public static LocationBottomSheetBinding bind(View root) {
        // The array's order is both the lookup order and the index order used in the constructor
        // call. Reordering it without changing the indices at the return would hand views to the
        // wrong parameters and make the casts fail.
        int[] ids = {R.id.fragmentLocationBottomItinerary, R.id.fragmentLocationBottomBtnFavorite,
                R.id.fragmentLocationBottomSheetHideableDetailsGroup, R.id.fragmentLocationBottomSheetThirdCPO,
                R.id.fragmentLocationBottomSheetLocationName, R.id.fragmentLocationBottomSheetAddress,
                R.id.fragmentLocationBottomSheetMaxPowerChargingStationValue,
                R.id.fragmentLocationBottomSheetAvailabilityChargingStationValue};
        // The found views are kept in this array, so each id is searched once and the constructor
        // call reuses the results.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the children of root and their descendants, not root
            // itself. It returns null when root is not a ViewGroup, which makes the first id fail.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first gap. For example, if every view is present except
                // the location name at index 4, indices 0 to 3 are found, index 4 throws naming
                // fragmentLocationBottomSheetLocationName, and indices 5 to 7 are never searched.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast matches the parameter type at that index: 0 and 3 stay plain View, 1 is the
        // favorite button, 2 is the Group, 4 and 5 are text views, and 6 and 7 are tag views. A
        // view of another class makes its cast throw ClassCastException, and so does a root that
        // is not a ConstraintLayout.
        return new LocationBottomSheetBinding((ConstraintLayout) root, views[0], (FavoriteButtonView) views[1], (Group) views[2],
                views[3], (AppCompatTextView) views[4], (AppCompatTextView) views[5], (TagTextView) views[6], (TagTextView) views[7]);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
