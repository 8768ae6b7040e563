/*
 * A toggle event carrying a single loading flag named loading, which is compared and hashed by
 * value.
 */
package app.ui.event;


public final class DisplayLoadingStatus extends ToggleEvent {
    public final boolean loading;

    public DisplayLoadingStatus(boolean loading) {
        this.loading = loading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayLoadingStatus)) {
            return false;
        }
        if (this.loading != ((DisplayLoadingStatus) obj).loading) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 when loading and 0 otherwise.
        return this.loading ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Uses the label loading= instead of isLoading=, unlike the other loading events, though
        // it shares their DisplayLoading prefix.
        return new StringBuilder("DisplayLoading(loading=").append(this.loading).append(")").toString();
    }
}
