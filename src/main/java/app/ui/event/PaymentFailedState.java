// Written from its callers (PaymentViewModel2.handleRegistrationResult posts PaymentFailedState.INSTANCE on eventLiveData when the payment provider refused the payment, before the payment page message).
package app.ui.event;

public final class PaymentFailedState extends DisplayEvent {
    /**
     * The shared instance. The public default constructor allows other instances, and without an
     * equals override none would equal this one.
     */
    public static final PaymentFailedState INSTANCE = new PaymentFailedState();
}
