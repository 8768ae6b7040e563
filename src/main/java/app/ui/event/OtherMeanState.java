// Written from its callers (PaymentMeansViewModel.postMeanState posts it on messages for the third payment mean type).
package app.ui.event;

public final class OtherMeanState extends PayButtonEvent {
    /**
     * The shared instance. The implicit public constructor makes other instances possible, but
     * none would equal this one.
     */
    public static final OtherMeanState INSTANCE = new OtherMeanState();
}
