/*
 * Payload-free ChangeEvent reused via INSTANCE; with no equals override, equality is object
 * identity.
 */
package app.ui.event;

public final class ChangeEventNone extends ChangeEvent {
    public static final ChangeEventNone INSTANCE = new ChangeEventNone();
}
