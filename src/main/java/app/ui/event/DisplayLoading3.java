package app.ui.event;

/**
 * A data class that represents an event to display loading state in the user interface.
 *
 * @property isLoading A boolean flag indicating whether the loading state should be displayed.
 */
public final class DisplayLoading3 extends DisplayState {

    /**
     * Whether the loading state is shown; also the only field used by equals and hashCode.
     */
    public final boolean isLoading;

    public DisplayLoading3(boolean isLoading) {
        super();
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplayLoading3)) return false;
        DisplayLoading3 that = (DisplayLoading3) other;
        return isLoading == that.isLoading;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so two equal events always hash alike.
        return isLoading ? 1 : 0;
    }

    @Override
    public String toString() {
        return "DisplayLoading(isLoading=" + isLoading + ")";
    }
}
