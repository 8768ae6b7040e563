/*
 * Pay-button event holding whether the button is enabled, with equality and hash based on that
 * flag alone.
 */
package app.ui.event;

public final class ManagePayButton extends PayButtonEvent {
    public final boolean isEnable;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManagePayButton)) {
            return false;
        }
        ManagePayButton managePayButton = (ManagePayButton) other;
        if (this.isEnable == managePayButton.isEnable) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Gives 1 for enabled and 0 for disabled, consistent with equals on the same boolean.
        boolean isEnable = this.isEnable;
        if (isEnable) {
            return 1;
        }
        return isEnable ? 1 : 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ManagePayButton(isEnable=").append(this.isEnable).append(")").toString();
    }

    public ManagePayButton(boolean isEnable) {
        this.isEnable = isEnable;
    }
}
