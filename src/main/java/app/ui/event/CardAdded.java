package app.ui.event;

/**
 * Event sent when a card has been added.
 *
 * @property isNewPaymentMethod A boolean flag indicating whether the card added corresponds to a new payment method.
 */
public final class CardAdded extends DialogEvent {

    /**
     * The only state of the event; equals and hashCode depend on it alone.
     */
    public final boolean isNewPaymentMethod;

    public CardAdded(boolean isNewPaymentMethod) {

        this.isNewPaymentMethod = isNewPaymentMethod;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CardAdded)) return false;
        CardAdded that = (CardAdded) other;
        return isNewPaymentMethod == that.isNewPaymentMethod;
    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false, matching equals.
        return isNewPaymentMethod ? 1 : 0;
    }

    @Override
    public String toString() {
        return "CardAdded(isNewPaymentMethod=" + isNewPaymentMethod + ")";
    }
}
