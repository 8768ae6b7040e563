// Written from its callers (PaymentViewModel3.applyUserState posts new PageOriginEvent(isRegistered): false when the card page was opened from the purchase page).
package app.ui.event;

public final class PageOriginEvent extends ErrorEvent2 {
    /**
     * Fixed at construction. PaymentPageEvents calls this class SaveCardConsent, so both names
     * match the same events.
     */
    public final boolean isRegistered;

    public PageOriginEvent(boolean isRegistered) {
        this.isRegistered = isRegistered;
    }
}
