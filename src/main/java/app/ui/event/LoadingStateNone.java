/*
 * Payload-free SecondaryEvent reused via INSTANCE; with no equals override, equality is object
 * identity.
 */
package app.ui.event;

public final class LoadingStateNone extends SecondaryEvent {
    public static final LoadingStateNone INSTANCE = new LoadingStateNone();
}
