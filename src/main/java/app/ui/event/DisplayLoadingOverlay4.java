package app.ui.event;

/**
 * A data class that represents an event to display loading state in the user interface.
 *
 * @property isLoading A boolean flag indicating whether the loading state should be displayed.
 */
public final class DisplayLoadingOverlay4 extends LanguageEvent {

    /**
     * The only state of the event; equality and hashing depend on it alone.
     */
    public final boolean isLoading;

    public DisplayLoadingOverlay4(boolean isLoading) {
        super();
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplayLoadingOverlay4)) return false;
        DisplayLoadingOverlay4 that = (DisplayLoadingOverlay4) other;
        return isLoading == that.isLoading;
    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false, so equal events hash alike.
        return isLoading ? 1 : 0;
    }

    @Override
    public String toString() {
        // The text reads "DisplayLoading", not the class name, so log output cannot tell this
        // event from its siblings.
        return "DisplayLoading(isLoading=" + isLoading + ")";
    }
}
