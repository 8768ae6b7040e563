/*
 * Payload-free LocationEvent reused via INSTANCE; with no equals override, equality is object
 * identity.
 */
package app.ui.event;

public final class PurchaseEventStart extends LocationEvent {
    public static final PurchaseEventStart INSTANCE = new PurchaseEventStart();
}
