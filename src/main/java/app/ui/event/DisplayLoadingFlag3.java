/*
 * Address event carrying one loading flag, compared and hashed by that boolean alone.
 */
package app.ui.event;

public final class DisplayLoadingFlag3 extends AddressEvent {
    public final boolean isLoading;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayLoadingFlag3)) {
            return false;
        }
        DisplayLoadingFlag3 displayLoadingFlag3 = (DisplayLoadingFlag3) other;
        if (this.isLoading == displayLoadingFlag3.isLoading) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 when loading and 0 otherwise, so the only two possible values never
        // collide.
        boolean isLoading = this.isLoading;
        if (isLoading) {
            return 1;
        }
        return isLoading ? 1 : 0;
    }

    @Override
    public final String toString() {
        // The DisplayLoading label is the same one the other loading events print, so the text
        // shows the flag but not the event family.
        return new StringBuilder("DisplayLoading(isLoading=").append(this.isLoading).append(")").toString();
    }

    public DisplayLoadingFlag3(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
