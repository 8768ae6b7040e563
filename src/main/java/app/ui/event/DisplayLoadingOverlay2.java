/*
 * An overlay event holding one loading flag, whose equality and hashing are based on that flag
 * alone.
 */
package app.ui.event;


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
        // A plain primitive comparison; the boolean flag has no null case.
        if (this.isLoading != ((DisplayLoadingOverlay2) obj).isLoading) {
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
        // Prints as DisplayLoading(isLoading=true) or DisplayLoading(isLoading=false), the same
        // text that several sibling classes produce.
        return new StringBuilder("DisplayLoading(isLoading=").append(this.isLoading).append(")").toString();
    }
}
