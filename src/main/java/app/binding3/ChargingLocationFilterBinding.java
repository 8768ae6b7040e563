// Written from its callers (ChargingLocationFilterFragment builds it from fragment_charging_location_filter; ChargingLocationFilterStateHandler
// reads the switches under the names of its version, the getters below).
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.ValuePowerSlider;

/**
 * Holds the filter screen's views as public fields and also hands out several of them through
 * getters under other names. Each getter returns the very same object, so state set through a
 * field is what the getter sees.
 */
public final class ChargingLocationFilterBinding implements ViewBinding {
    /**
     * The root is a NestedScrollView, so the filter form scrolls when it is taller than the
     * screen.
     */
    public final NestedScrollView root;
    public final SwitchCompat availableSwitch;
    public final Group externalGroup;
    public final SwitchCompat externalSwitch;
    public final AppCompatButton applyButton;
    public final AppCompatButton cancelButton;
    public final RecyclerView connectorsView;
    public final SwitchCompat disabledSwitch;
    public final ProgressBar loadingBar;
    public final SwitchCompat motorcycleSwitch;
    public final SwitchCompat privateLocationSwitch;
    /**
     * The power slider is only carried here; no range or value is set on it.
     */
    public final ValuePowerSlider powerSlider;
    public final Group privateLocationGroup;

    /**
     * Thirteen positional parameters with repeated types, five of them SwitchCompat. Swapping two
     * switches compiles but binds each one to the wrong filter.
     */
    public ChargingLocationFilterBinding(NestedScrollView root, SwitchCompat availableSwitch, Group externalGroup, SwitchCompat externalSwitch,
            AppCompatButton applyButton, AppCompatButton cancelButton, RecyclerView connectorsView, SwitchCompat disabledSwitch, ProgressBar loadingBar,
            SwitchCompat motorcycleSwitch, SwitchCompat privateLocationSwitch, ValuePowerSlider powerSlider, Group privateLocationGroup) {
        this.root = root;
        this.availableSwitch = availableSwitch;
        this.externalGroup = externalGroup;
        this.externalSwitch = externalSwitch;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.connectorsView = connectorsView;
        this.disabledSwitch = disabledSwitch;
        this.loadingBar = loadingBar;
        this.motorcycleSwitch = motorcycleSwitch;
        this.privateLocationSwitch = privateLocationSwitch;
        this.powerSlider = powerSlider;
        this.privateLocationGroup = privateLocationGroup;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * These getters add no logic. Each returns its field, so a getter and its field are two names
     * for one view.
     */
    public SwitchCompat getDisabledCheckBox() { return disabledSwitch; }
    public SwitchCompat getMotorcyclesCheckBox() { return motorcycleSwitch; }
    public SwitchCompat getPrivateLocationCheckBox() { return privateLocationSwitch; }
    public SwitchCompat getAvailableCheckBox() { return availableSwitch; }
    public SwitchCompat getExternalLocationCheckBox() { return externalSwitch; }
    public Group getFragmentChargingLocationPrivateLocationGroup() { return privateLocationGroup; }
    public Group getFragmentChargingLocationExternalGroup() { return externalGroup; }
    /**
     * Unlike the other getters, this one searches root's view tree on every call. It returns null
     * when no view with that id lies beneath root, so keep the result rather than repeat the
     * lookup.
     */
    public View getFilterContainer() { return root.findViewById(R.id.fragmentChargingLocationFilterContainer); }
}
