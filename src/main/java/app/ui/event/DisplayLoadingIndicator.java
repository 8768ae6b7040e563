/*
 * Error message event carrying a loading flag; two events match when their flags match, and the
 * hash is 1 when loading, else 0.
 */
package app.ui.event;

public final class DisplayLoadingIndicator extends ErrorMessageEvent {

    public final boolean isLoading;

    public DisplayLoadingIndicator(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisplayLoadingIndicator)) return false;
        DisplayLoadingIndicator displayLoadingIndicator = (DisplayLoadingIndicator) o;
        return isLoading == displayLoadingIndicator.isLoading;
    }

    @Override
    public int hashCode() {
        return isLoading ? 1 : 0;
    }

    @Override
    public String toString() {
        // For the same flag, this text is identical to that of DisplayLoadingFlag and
        // DisplayLoadingOverlay.
        return "DisplayLoading(isLoading=" + isLoading + ")";
    }
}
