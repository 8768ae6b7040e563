/*
 * A loading-state value holding one boolean flag, which alone decides its comparison and hashing.
 */
package app.ui.event;


public final class DisplayLoadingFlag2 extends LoadingState2 {
    public final boolean isLoading;

    public DisplayLoadingFlag2(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only a DisplayLoadingFlag2 can match here; the other loading-flag event types are never
        // equal to it, even with the same flag.
        if (!(obj instanceof DisplayLoadingFlag2)) {
            return false;
        }
        if (this.isLoading != ((DisplayLoadingFlag2) obj).isLoading) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.isLoading ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Prints as DisplayLoading rather than under this class's own name.
        return new StringBuilder("DisplayLoading(isLoading=").append(this.isLoading).append(")").toString();
    }
}
