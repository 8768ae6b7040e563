/*
 * Immutable FilterEvent wrapping one boolean flag. Two instances are equal exactly when their
 * flags match.
 */
package app.ui.event;

public final class DisplayCustomerServiceState extends FilterEvent {

    public final boolean displayed;

    public DisplayCustomerServiceState(boolean displayed) {
        this.displayed = displayed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayCustomerServiceState)) {
            return false;
        }

        DisplayCustomerServiceState otherState = (DisplayCustomerServiceState) other;
        if (displayed != otherState.displayed) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0. This agrees with equals, which compares only the flag.
        return displayed ? 1 : 0;
    }

    @Override
    public String toString() {
        return "DisplayCustomerService(displayed=" + displayed + ")";
    }
}
