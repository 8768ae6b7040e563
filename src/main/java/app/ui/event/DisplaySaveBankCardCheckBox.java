/*
 * An ErrorEvent2 subtype holding whether the save-card checkbox is visible, compared and hashed by
 * that flag.
 */
package app.ui.event;


public final class DisplaySaveBankCardCheckBox extends ErrorEvent2 {
    public final boolean isVisible;

    public DisplaySaveBankCardCheckBox(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplaySaveBankCardCheckBox)) {
            return false;
        }
        // Two instances are equal exactly when both visibility flags match.
        if (this.isVisible != ((DisplaySaveBankCardCheckBox) obj).isVisible) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Visible hashes to 1 and hidden hashes to 0.
        return this.isVisible ? 1 : 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DisplaySaveBankCardCheckBox(isVisible=").append(this.isVisible).append(")").toString();
    }
}
