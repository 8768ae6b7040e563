/*
 * Immutable ValidationEvent wrapping one boolean display flag. Equality compares only that flag.
 */
package app.ui.event;

public final class DisplayVoucherFormState extends ValidationEvent {

    public final boolean display;

    public DisplayVoucherFormState(boolean display) {
        this.display = display;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayVoucherFormState)) {
            return false;
        }

        DisplayVoucherFormState otherState = (DisplayVoucherFormState) other;
        if (display != otherState.display) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so equal instances always share a hash.
        return display ? 1 : 0;
    }

    @Override
    public String toString() {
        return "DisplayVoucherForm(display=" + display + ")";
    }
}
