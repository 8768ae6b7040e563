/*
 * LoadingEvent carrying one flag, so equality yields only two distinct values, true and false,
 * which hash to 1 and 0.
 */
package app.ui.event;

public final class DisplayLoadingOverlay extends LoadingEvent {

    public final boolean isLoading;

    public DisplayLoadingOverlay(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisplayLoadingOverlay)) return false;
        DisplayLoadingOverlay displayLoadingOverlay = (DisplayLoadingOverlay) o;
        return isLoading == displayLoadingOverlay.isLoading;
    }

    @Override
    public int hashCode() {
        return isLoading ? 1 : 0;
    }

    @Override
    public String toString() {
        // The text matches the other two loading events; only the instanceof check in equals tells
        // them apart.
        return "DisplayLoading(isLoading=" + isLoading + ")";
    }
}
