/*
 * Immutable PurchaseScreenEvent wrapping one boolean isLoading flag. Equality and hash depend only
 * on that flag.
 */
package app.ui.event;

public final class ShowLoadingState extends PurchaseScreenEvent {

    public final boolean isLoading;

    public ShowLoadingState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowLoadingState)) {
            return false;
        }

        ShowLoadingState otherState = (ShowLoadingState) other;
        if (isLoading != otherState.isLoading) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return isLoading ? 1 : 0;
    }

    @Override
    public String toString() {
        // The label is DisplayLoading, also printed by the other ShowLoading event types.
        return "DisplayLoading(isLoading=" + isLoading + ")";
    }
}
