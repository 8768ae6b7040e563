package app.ui.event;


/**
 * Error-message action carrying a primitive int message id. It is compared by value and cannot be
 * null, so equals needs no null handling.
 */
public final class DisplayErrorMessageNumber extends ErrorMessageAction {
    public final int errorMessageId;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayErrorMessageNumber)) {
            return false;
        }
        DisplayErrorMessageNumber displayErrorMessageNumber = (DisplayErrorMessageNumber) other;
        if (this.errorMessageId == displayErrorMessageNumber.errorMessageId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns the id directly; equal ids therefore always give equal hashes, and id 5 hashes
        // to 5.
        return this.errorMessageId;
    }

    @Override
    public final String toString() {
        // Labelled DisplayErrorMessage like its sibling classes, so the text identifies the id but
        // not the concrete class.
        return new StringBuilder("DisplayErrorMessage(errorMessageId=").append(this.errorMessageId).append(")").toString();
    }

    public DisplayErrorMessageNumber(int errorMessageId) {
        this.errorMessageId = errorMessageId;
    }
}
