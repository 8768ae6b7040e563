/*
 * Keeps a reference to a ChargingLocationFilterFragment while acting as a PowerPickerListener; it
 * overrides no methods itself.
 */
package app.ui3;

import com.draririo.ev.msp.fragments.ChargingLocationFilterFragment;

import pickers.PowerPickerListener;

public final class ChargingLocationFilterCallback implements PowerPickerListener {
    public final ChargingLocationFilterFragment fragment;

    public ChargingLocationFilterCallback(ChargingLocationFilterFragment chargingLocationFilterFragment) {
        this.fragment = chargingLocationFilterFragment;
    }
}
