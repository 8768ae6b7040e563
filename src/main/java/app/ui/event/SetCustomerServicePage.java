/*
 * A FilterEvent subtype that pairs an int title with a boolean status, both compared as
 * primitives.
 */
package app.ui.event;

public final class SetCustomerServicePage extends FilterEvent {
    public final boolean status;
    public final int title;

    /**
     * The parameters take title first, although the fields are declared with status first.
     */
    public SetCustomerServicePage(int title, boolean status) {
        this.title = title;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetCustomerServicePage)) {
            return false;
        }
        SetCustomerServicePage setCustomerServicePage = (SetCustomerServicePage) obj;
        if (this.title != setCustomerServicePage.title || this.status != setCustomerServicePage.status) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is title times 31, plus 1 or 0 for status; for example, title 5 with status
        // true gives 156. Very large titles wrap around silently under int arithmetic.
        return (this.title * 31) + (this.status ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "SetCustomerServicePage(title=" + this.title + ", status=" + this.status + ")";
    }
}
