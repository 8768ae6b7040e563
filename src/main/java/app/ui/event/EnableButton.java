/*
 * A toggle event holding whether a button should be enabled, compared and hashed by that flag.
 */
package app.ui.event;


public final class EnableButton extends ToggleEvent {
    public final boolean enable;

    public EnableButton(boolean enable) {
        this.enable = enable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnableButton)) {
            return false;
        }
        if (this.enable != ((EnableButton) obj).enable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns 1 when enabled and 0 when not; equal instances always share one of these two
        // values.
        return this.enable ? 1 : 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("EnableButton(enable=").append(this.enable).append(")").toString();
    }
}
