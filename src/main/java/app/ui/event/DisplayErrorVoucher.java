/*
 * Error event carrying a primitive int message id; equality compares the ids, and hashCode returns
 * the id unchanged.
 */
package app.ui.event;

public final class DisplayErrorVoucher extends ErrorEvent2 {

    public final int errorMessageId;

    public DisplayErrorVoucher(int errorMessageId) {
        this.errorMessageId = errorMessageId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisplayErrorVoucher)) return false;
        DisplayErrorVoucher displayErrorVoucher = (DisplayErrorVoucher) o;
        return errorMessageId == displayErrorVoucher.errorMessageId;
    }

    @Override
    public int hashCode() {
        // Equal ids give equal hashes because the same int is returned; for example, id 12 hashes
        // to 12.
        return errorMessageId;
    }

    @Override
    public String toString() {
        return "DisplayErrorVoucher(errorMessageId=" + errorMessageId + ")";
    }
}
