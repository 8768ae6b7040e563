/*
 * PDF event carrying a single loading flag. Instances with the same flag are equal.
 */
package app.ui.event;

public final class DisplayLoading2 extends PdfEvent {
    public final boolean isLoading;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayLoading2)) {
            return false;
        }
        DisplayLoading2 displayLoading2 = (DisplayLoading2) other;
        if (this.isLoading == displayLoading2.isLoading) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0 through the early return or the final conditional; both
        // paths agree.
        boolean isLoading = this.isLoading;
        if (isLoading) {
            return 1;
        }
        return isLoading ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Printed as DisplayLoading, the label shared by the other loading-flag events, not as
        // this class's name.
        return new StringBuilder("DisplayLoading(isLoading=").append(this.isLoading).append(")").toString();
    }

    public DisplayLoading2(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
