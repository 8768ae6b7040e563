package app.ui.event;

import com.mapbox.common.b_2;

/**
 * Overlay loading flag; equality depends on isLoading only.
 */
public final class DisplayLoadingOverlay2 extends OverlayEvent {
    public final boolean isLoading;

    public DisplayLoadingOverlay2(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayLoadingOverlay2)) {
            return false;
        }
        if (this.isLoading != ((DisplayLoadingOverlay2) obj).isLoading) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 1 for loading and 0 otherwise.
        return this.isLoading ? 1 : 0;
    }

    @Override
    public final String toString() {
        // The printed name is DisplayLoading, not the class name.
        return b_2.p(new StringBuilder("DisplayLoading(isLoading="), this.isLoading, ")");
    }
}
