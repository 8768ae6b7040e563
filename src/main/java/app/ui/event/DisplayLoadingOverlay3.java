/*
 * Email-input event signalling, through a single boolean, whether loading is in progress. Equality
 * depends only on that flag.
 */
package app.ui.event;

public final class DisplayLoadingOverlay3 extends EmailInputEvent {
    public final boolean isLoading;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayLoadingOverlay3)) {
            return false;
        }
        DisplayLoadingOverlay3 displayLoadingOverlay3 = (DisplayLoadingOverlay3) other;
        if (this.isLoading == displayLoadingOverlay3.isLoading) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // true gives 1 and false gives 0; the two code paths agree on this mapping.
        boolean isLoading = this.isLoading;
        if (isLoading) {
            return 1;
        }
        return isLoading ? 1 : 0;
    }

    @Override
    public final String toString() {
        // The label reads DisplayLoading, shared with sibling loading events, so the printed form
        // identifies the flag but not this class.
        return new StringBuilder("DisplayLoading(isLoading=").append(this.isLoading).append(")").toString();
    }

    public DisplayLoadingOverlay3(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
