/*
 * Edit-card event telling whether the submit button is enabled, compared and hashed by that single
 * boolean.
 */
package app.ui.event;

public final class EnableSubmitBt extends EditCardEvent {
    public final boolean isEnabled;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnableSubmitBt)) {
            return false;
        }
        EnableSubmitBt enableSubmitBt = (EnableSubmitBt) other;
        if (this.isEnabled == enableSubmitBt.isEnabled) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for enabled and 0 for disabled; the early return and the final conditional
        // agree.
        boolean isEnabled = this.isEnabled;
        if (isEnabled) {
            return 1;
        }
        return isEnabled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("EnableSubmitBt(isEnabled=").append(this.isEnabled).append(")").toString();
    }

    public EnableSubmitBt(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
