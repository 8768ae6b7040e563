/*
 * Charging-filter action carrying two independent booleans, display and enableEHfeature. Both must
 * match for equality, and both feed the hash.
 */
package app.ui.event;

public final class DisplayHiddenFilter extends ChargingFilterAction {
    public final boolean display;
    public final boolean enableEHfeature;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayHiddenFilter)) {
            return false;
        }
        DisplayHiddenFilter displayHiddenFilter = (DisplayHiddenFilter) other;
        if (this.display == displayHiddenFilter.display && this.enableEHfeature == displayHiddenFilter.enableEHfeature) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // display is weighted by 31 and enableEHfeature added as 0 or 1. The four combinations
        // give distinct hashes: false/false 0, false/true 1, true/false 31, true/true 32.
        int displayHash = this.display ? 1 : 0;
        int i = displayHash * 31;
        boolean enableEHfeature = this.enableEHfeature;
        return i + (enableEHfeature ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "DisplayHiddenFilter(display=" + this.display + ", enableEHfeature=" + this.enableEHfeature + ")";
    }

    public DisplayHiddenFilter(boolean display, boolean enableEHfeature) {
        this.display = display;
        this.enableEHfeature = enableEHfeature;
    }
}
