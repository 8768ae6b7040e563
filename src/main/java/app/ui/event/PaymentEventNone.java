/*
 * Payload-free UiEvent reused via INSTANCE; with no equals override, equality is object identity.
 */
package app.ui.event;

public final class PaymentEventNone extends UiEvent {
    public static final PaymentEventNone INSTANCE = new PaymentEventNone();
}
