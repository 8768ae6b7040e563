/*
 * Validation event that tells whether the save-SEPA checkbox is visible, compared and hashed by
 * that one boolean.
 */
package app.ui.event;

public final class DisplaySaveSepaCheckBox extends ValidationEvent {
    public final boolean visible;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplaySaveSepaCheckBox)) {
            return false;
        }
        DisplaySaveSepaCheckBox displaySaveSepaCheckBox = (DisplaySaveSepaCheckBox) other;
        if (this.visible == displaySaveSepaCheckBox.visible) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 when visible and 0 when hidden; both returns give the same mapping.
        boolean visible = this.visible;
        if (visible) {
            return 1;
        }
        return visible ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Prints the visibility flag under the class's own name.
        return new StringBuilder("DisplaySaveSepaCheckBox(visible=").append(this.visible).append(")").toString();
    }

    public DisplaySaveSepaCheckBox(boolean visible) {
        this.visible = visible;
    }
}
