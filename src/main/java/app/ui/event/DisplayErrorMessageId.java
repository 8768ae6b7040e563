/*
 * Error-message event holding a primitive message id, so unlike the Integer-based variants it
 * cannot be null, and it is compared with plain ==.
 */
package app.ui.event;


public final class DisplayErrorMessageId extends ErrorMessageEvent {
    public final int errorMessageId;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayErrorMessageId)) {
            return false;
        }
        DisplayErrorMessageId displayErrorMessageId = (DisplayErrorMessageId) other;
        if (this.errorMessageId == displayErrorMessageId.errorMessageId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The id itself serves as the hash, which matches equals on the same int: id 42 hashes to
        // 42.
        return this.errorMessageId;
    }

    @Override
    public final String toString() {
        // Uses the common DisplayErrorMessage label, so the output reads the same as the other
        // error-message events.
        return new StringBuilder("DisplayErrorMessage(errorMessageId=").append(this.errorMessageId).append(")").toString();
    }

    public DisplayErrorMessageId(int errorMessageId) {
        this.errorMessageId = errorMessageId;
    }
}
