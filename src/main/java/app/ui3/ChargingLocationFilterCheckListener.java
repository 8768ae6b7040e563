/*
 * Turns a checked-state change on a filter switch into a new ChargingLocationFilter on the
 * fragment's ChargingLocationViewModel. The mode passed to the constructor picks which field
 * changes. Modes 0 and 1 add or remove one ParkingRestrictionType in the restriction list; mode 2,
 * mode 3 and any other value set one boolean field. Every branch replaces viewModel.filter with a
 * copy instead of mutating the current one.
 */
package app.ui3;

import android.widget.CompoundButton;

import com.draririo.ev.msp.domain.models.ChargingLocationFilter;
import com.draririo.ev.msp.fragments.ChargingLocationFilterFragment;

import java.util.ArrayList;
import java.util.Collection;

import com.draririo.ev.msp.domain.models.account.ParkingRestrictionType;
import kotlin.collections.CollectionsKt;
import app.viewmodel.ChargingLocationViewModel;

public final class ChargingLocationFilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 is the DISABLED restriction, 1 is MOTORCYCLES, and
     * 2, 3 and anything else each set a single boolean flag.
     */
    public final int mode;
    public final ChargingLocationFilterFragment fragment;

    public ChargingLocationFilterCheckListener(ChargingLocationFilterFragment chargingLocationFilterFragment, int i) {
        this.mode = i;
        this.fragment = chargingLocationFilterFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int mode = this.mode;
        Object found = null;
        ChargingLocationFilterFragment fragment = this.fragment;
        // Each mode updates one option of the view model's filter from the checked state
        switch (mode) {
            case 0:
                {
                    int i = ChargingLocationFilterFragment.DEFAULT_ARG;
                    ChargingLocationViewModel viewModel = fragment.getFilterViewModel();
                    if (isChecked) {
                        // Linear search, so that checking an already-present restriction does not
                        // add a second copy.
                        for (Object restriction : viewModel.filter.parkingRestrictions) {
                            if ((ParkingRestrictionType) restriction == ParkingRestrictionType.DISABLED) {
                                found = restriction;
                                break;
                            }
                        }
                        if ((ParkingRestrictionType) found == null) {
                            ChargingLocationFilter filter = viewModel.filter;
                            Collection collection = (Collection) filter.parkingRestrictions;
                            // plus builds a new list with DISABLED at the end, wrapped in an
                            // ArrayList. The mask 95 is binary 1011111, clear only at bit 5, the
                            // position of the list. The list is the only real value passed; the
                            // other arguments are placeholders.
                            viewModel.filter = ChargingLocationFilter.copy(filter, 0, null, false, false, false,
                                    new ArrayList(CollectionsKt.plus(collection, ParkingRestrictionType.DISABLED)), false, 95);
                        }
                        return;
                    }
                    // Unchecking copies the list before removing, so the previous filter's list is
                    // left unchanged. remove takes out only the first DISABLED and does nothing if
                    // it is absent.
                    ArrayList list = new ArrayList((Collection) viewModel.filter.parkingRestrictions);
                    list.remove(ParkingRestrictionType.DISABLED);
                    viewModel.filter = ChargingLocationFilter.copy(viewModel.filter, 0, null, false, false, false, list, false, 95);
                    return;
                }
            case 1:
                {
                    int i = ChargingLocationFilterFragment.DEFAULT_ARG;
                    ChargingLocationViewModel viewModel = fragment.getFilterViewModel();
                    if (isChecked) {
                        for (Object restriction : viewModel.filter.parkingRestrictions) {
                            if ((ParkingRestrictionType) restriction == ParkingRestrictionType.MOTORCYCLES) {
                                found = restriction;
                                break;
                            }
                        }
                        if ((ParkingRestrictionType) found == null) {
                            ChargingLocationFilter filter = viewModel.filter;
                            Collection collection = (Collection) filter.parkingRestrictions;
                            // Same add as mode 0 but for MOTORCYCLES, with the same mask 95.
                            viewModel.filter = ChargingLocationFilter.copy(filter, 0, null, false, false, false,
                                    new ArrayList(CollectionsKt.plus(collection, ParkingRestrictionType.MOTORCYCLES)), false, 95);
                        }
                        return;
                    }
                    ArrayList list = new ArrayList((Collection) viewModel.filter.parkingRestrictions);
                    list.remove(ParkingRestrictionType.MOTORCYCLES);
                    viewModel.filter = ChargingLocationFilter.copy(viewModel.filter, 0, null, false, false, false, list, false, 95);
                    return;
                }
            case 2:
                {
                    int i = ChargingLocationFilterFragment.DEFAULT_ARG;
                    ChargingLocationViewModel viewModel = fragment.getFilterViewModel();
                    // Mask 63 is binary 0111111, clear only at bit 6, the last value argument,
                    // which carries isChecked.
                    viewModel.filter = ChargingLocationFilter.copy(viewModel.filter, 0, null, false, false, false, null, isChecked, 63);
                    return;
                }
            case 3:
                {
                    int i = ChargingLocationFilterFragment.DEFAULT_ARG;
                    ChargingLocationViewModel viewModel = fragment.getFilterViewModel();
                    // Mask 123 is binary 1111011, clear only at bit 2, the third value argument,
                    // here set to isChecked.
                    viewModel.filter = ChargingLocationFilter.copy(viewModel.filter, 0, null, isChecked, false, false, null, false, 123);
                    return;
                }
            default:
                {
                    int i = ChargingLocationFilterFragment.DEFAULT_ARG;
                    ChargingLocationViewModel viewModel = fragment.getFilterViewModel();
                    // Any mode other than 0 to 3 lands here. Mask 119 is binary 1110111, clear
                    // only at bit 3, the fourth value argument, here set to isChecked.
                    viewModel.filter = ChargingLocationFilter.copy(viewModel.filter, 0, null, false, isChecked, false, null, false, 119);
                    return;
                }
        }
    }
}
