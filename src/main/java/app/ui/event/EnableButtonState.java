/*
 * Immutable CardScreenEvent wrapping one boolean enable flag. Two instances are equal exactly when
 * the flags match.
 */
package app.ui.event;

public final class EnableButtonState extends CardScreenEvent {

    public final boolean enable;

    public EnableButtonState(boolean enable) {
        this.enable = enable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnableButtonState)) {
            return false;
        }

        EnableButtonState otherState = (EnableButtonState) other;
        if (enable != otherState.enable) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, in line with equals.
        return enable ? 1 : 0;
    }

    @Override
    public String toString() {
        return "EnableButton(enable=" + enable + ")";
    }
}
