/*
 * Payload-free LocationEvent reused via INSTANCE; with no equals override, equality is object
 * identity.
 */
package app.ui.event;

public final class PurchaseEventEnd extends LocationEvent {
    public static final PurchaseEventEnd INSTANCE = new PurchaseEventEnd();
}
