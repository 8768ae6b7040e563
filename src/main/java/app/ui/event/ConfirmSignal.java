/*
 * Payload-free AddressEvent reused via INSTANCE; with no equals override, equality is object
 * identity.
 */
package app.ui.event;

public final class ConfirmSignal extends AddressEvent {
    public static final ConfirmSignal INSTANCE = new ConfirmSignal();
}
