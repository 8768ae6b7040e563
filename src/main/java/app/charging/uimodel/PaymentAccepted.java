/*
 * ConfirmationType subtype carrying one anonymous flag; the superclass always receives 0, so only
 * the flag tells instances apart.
 */
package app.charging.uimodel;

import com.draririo.ev.msp.uiModel.ConfirmationType;

public final class PaymentAccepted extends ConfirmationType {

    public final boolean anonymous;

    public PaymentAccepted(boolean anonymous) {
        super(0);

        this.anonymous = anonymous;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentAccepted)) return false;
        PaymentAccepted that = (PaymentAccepted) other;
        if (this.anonymous != that.anonymous) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, matching the single-flag equals.
        int result = (anonymous ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The printed label is isAnonymous, although the field is named anonymous.
        return "PaymentAccepted(isAnonymous=" + anonymous + ')';
    }
}
