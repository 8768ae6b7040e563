/*
 * Immutable ValidationEvent wrapping one boolean isEnabled flag. Equality and hash depend only on
 * that flag.
 */
package app.ui.event;

public final class EnableDisableConfirmButtonState extends ValidationEvent {

    public final boolean isEnabled;

    public EnableDisableConfirmButtonState(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnableDisableConfirmButtonState)) {
            return false;
        }

        EnableDisableConfirmButtonState otherState = (EnableDisableConfirmButtonState) other;
        if (isEnabled != otherState.isEnabled) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so the two possible states hash to distinct values.
        return isEnabled ? 1 : 0;
    }

    @Override
    public String toString() {
        return "EnableDisableConfirmButton(isEnabled=" + isEnabled + ")";
    }
}
