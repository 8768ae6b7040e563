/*
 * Secondary event carrying one loading flag; its two possible values form two equality classes,
 * hashing to 1 for true and 0 for false.
 */
package app.ui.event;

public final class DisplayLoadingIndicator4 extends SecondaryEvent {

    public final boolean isLoading;

    public DisplayLoadingIndicator4(boolean isLoading) {
        super();
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplayLoadingIndicator4)) return false;
        DisplayLoadingIndicator4 that = (DisplayLoadingIndicator4) other;
        return isLoading == that.isLoading;
    }

    @Override
    public int hashCode() {
        return isLoading ? 1 : 0;
    }

    @Override
    public String toString() {
        // Prints DisplayLoading(isLoading=true) or DisplayLoading(isLoading=false).
        return "DisplayLoading(isLoading=" + isLoading + ")";
    }
}
