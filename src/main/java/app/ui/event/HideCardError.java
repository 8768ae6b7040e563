// Written from its callers (PaymentCardViewModel.handleError posts HideCardError.INSTANCE before the payment page message when the payment failed).
package app.ui.event;

public final class HideCardError extends DialogEvent {
    /**
     * The shared instance to post. The implicit constructor is public, so this is not the only
     * instance possible.
     */
    public static final HideCardError INSTANCE = new HideCardError();
}
