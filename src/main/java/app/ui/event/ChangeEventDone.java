/*
 * Payload-free ChangeEvent reused via INSTANCE; with no equals override, equality is object
 * identity.
 */
package app.ui.event;

public final class ChangeEventDone extends ChangeEvent {
    public static final ChangeEventDone INSTANCE = new ChangeEventDone();
}
