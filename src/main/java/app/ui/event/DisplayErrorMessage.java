/*
 * Error message event holding a primitive int message id; equality compares the ids, and the hash
 * is the id itself.
 */
package app.ui.event;

public final class DisplayErrorMessage extends ErrorMessageEvent2 {

    public final int errorMessageId;

    public DisplayErrorMessage(int errorMessageId) {
        this.errorMessageId = errorMessageId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisplayErrorMessage)) return false;
        DisplayErrorMessage displayErrorMessage = (DisplayErrorMessage) o;
        return errorMessageId == displayErrorMessage.errorMessageId;
    }

    @Override
    public int hashCode() {
        // Returning the int directly keeps hashes distinct for distinct ids; for example, id 42
        // hashes to 42.
        return errorMessageId;
    }

    @Override
    public String toString() {
        return "DisplayErrorMessage(errorMessageId="
                + errorMessageId
                + ")";
    }
}
