package app.ui.event;

/**
 * A data class that represents an event to display loading state in the user interface.
 *
 * @property isLoading A boolean flag indicating whether the loading state should be displayed.
 */
public final class DisplayLoadingFlag4 extends DisplayEvent {

    /**
     * Whether the loading state is shown; the only field used by equals and hashCode.
     */
    public final boolean isLoading;

    public DisplayLoadingFlag4(boolean isLoading) {
        super();
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplayLoadingFlag4)) return false;
        DisplayLoadingFlag4 that = (DisplayLoadingFlag4) other;
        return isLoading == that.isLoading;
    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false, matching equals.
        return isLoading ? 1 : 0;
    }

    @Override
    public String toString() {
        // Prints "DisplayLoading" rather than the class name, the same text several sibling events
        // print.
        return "DisplayLoading(isLoading=" + isLoading + ")";
    }
}
