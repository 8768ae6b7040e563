// Written from its callers (PaymentViewModel3.updateValidationState posts CardFormValid.INSTANCE on stateLiveData when the card form is complete).
package app.ui.event;

public final class CardFormValid extends ErrorEvent2 {
    /**
     * Post this shared instance: equals is identity, so a freshly created CardFormValid would not
     * match it.
     */
    public static final CardFormValid INSTANCE = new CardFormValid();
}
