/*
 * Payload-free SecondaryEvent reused via INSTANCE; with no equals override, equality is object
 * identity.
 */
package app.ui.event;

public final class LoadingStateDismiss extends SecondaryEvent {
    public static final LoadingStateDismiss INSTANCE = new LoadingStateDismiss();
}
