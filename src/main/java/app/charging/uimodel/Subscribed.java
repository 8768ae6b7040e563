/*
 * ConfirmationType subtype recording the page to go back to; the superclass value is fixed at 0,
 * so equality and hashing depend only on previousPage.
 */
package app.charging.uimodel;

import com.draririo.ev.msp.uiModel.ConfirmationType;
import com.draririo.ev.msp.uiModel.PreviousPage;

public final class Subscribed extends ConfirmationType {
    /**
     * Page to return to on dismiss confirmation.
     */
    public final PreviousPage previousPage;

    public Subscribed(PreviousPage previousPage) {
        super(0);
        this.previousPage = previousPage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Subscribed)) return false;
        Subscribed that = (Subscribed) other;
        // previousPage is compared by reference, and a null page equals only another null page.
        if (this.previousPage != that.previousPage) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return (previousPage == null ? 0 : previousPage.hashCode());
    }

    @Override
    public String toString() {
        return "Subscribed(previousPage=" + previousPage + ")";
    }
}
