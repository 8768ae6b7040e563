/*
 * A navigation event holding one loading flag, with equality based on that flag by value.
 */
package app.ui.event;


public final class DisplayLoadingIndicator2 extends NavigateEvent {
    public final boolean isLoading;

    public DisplayLoadingIndicator2(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayLoadingIndicator2)) {
            return false;
        }
        if (this.isLoading != ((DisplayLoadingIndicator2) obj).isLoading) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, which agrees with equals, since equals compares only the
        // flag.
        return this.isLoading ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Other classes in this package print the same DisplayLoading text, so the printed form
        // does not identify the type.
        return new StringBuilder("DisplayLoading(isLoading=").append(this.isLoading).append(")").toString();
    }
}
