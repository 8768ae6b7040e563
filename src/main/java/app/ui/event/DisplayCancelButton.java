/*
 * A message event with no fields. Its equals accepts any instance of the class and its hashCode is
 * always 1, so all instances behave as one single value.
 */
package app.ui.event;

// Carries no state: the cancel button is always shown.
public final class DisplayCancelButton extends MessageEvent {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayCancelButton)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "DisplayCancelButton(cancelIsVisible=true)";
    }
}
