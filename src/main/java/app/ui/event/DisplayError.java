/*
 * Address action recording whether the error concerns the borough, compared and hashed by that
 * single boolean.
 */
package app.ui.event;

public final class DisplayError extends AddressAction {
    public final boolean boroughError;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayError)) {
            return false;
        }
        DisplayError displayError = (DisplayError) other;
        if (this.boroughError == displayError.boroughError) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        boolean boroughError = this.boroughError;
        // The hash is 1 for true and 0 for false. The early return and the final conditional give
        // the same mapping, so the only two possible instances never share a hash.
        if (boroughError) {
            return 1;
        }
        return boroughError ? 1 : 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DisplayError(boroughError=").append(this.boroughError).append(")").toString();
    }

    public DisplayError(boolean boroughError) {
        this.boroughError = boroughError;
    }
}
