/*
 * Change event carrying one loading flag; equality compares the flag, and the hash is 1 for true
 * and 0 for false.
 */
package app.ui.event;

public final class DisplayLoadingFlag extends ChangeEvent {

    public final boolean isLoading;

    public DisplayLoadingFlag(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisplayLoadingFlag)) return false;
        DisplayLoadingFlag displayLoadingFlag = (DisplayLoadingFlag) o;
        return isLoading == displayLoadingFlag.isLoading;
    }

    @Override
    public int hashCode() {
        return isLoading ? 1 : 0;
    }

    @Override
    public String toString() {
        // The text form begins with DisplayLoading rather than this class's name.
        return "DisplayLoading(isLoading=" + isLoading + ")";
    }
}
