/*
 * Error-message event holding a primitive int id, so the id cannot be null, equality is a plain
 * int comparison and the hash is the id itself.
 */
package app.ui.event;

public final class DisplayErrorMessageCode2 extends ErrorMessageEvent {

    public final int errorMessageId;

    public DisplayErrorMessageCode2(int errorMessageId) {

        this.errorMessageId = errorMessageId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplayErrorMessageCode2)) return false;
        DisplayErrorMessageCode2 that = (DisplayErrorMessageCode2) other;
        return errorMessageId == that.errorMessageId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(errorMessageId);
    }

    @Override
    public String toString() {
        // For id 7 the output reads DisplayErrorMessage(errorMessageId=7).
        StringBuilder sb = new StringBuilder("DisplayErrorMessage(errorMessageId=");
        sb.append(errorMessageId);
        sb.append(")");
        return sb.toString();
    }
}
