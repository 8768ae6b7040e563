// Written from its callers (PaymentMeansViewModel.postMeanState posts it on messages when the chosen payment mean type is a card).
package app.ui.event;

public final class CardMeanState extends PayButtonEvent {
    /**
     * Post this shared instance: equals is identity, so a freshly created CardMeanState would not
     * match it.
     */
    public static final CardMeanState INSTANCE = new CardMeanState();
}
