/*
 * Payload-free AddressEvent reused via INSTANCE; with no equals override, equality is object
 * identity.
 */
package app.ui.event;

public final class DismissSignal extends AddressEvent {
    public static final DismissSignal INSTANCE = new DismissSignal();
}
