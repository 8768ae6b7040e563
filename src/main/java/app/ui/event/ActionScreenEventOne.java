/*
 * Payload-free ActionScreenEvent reused via INSTANCE; with no equals override, equality is object
 * identity.
 */
package app.ui.event;

public final class ActionScreenEventOne extends ActionScreenEvent {
    public static final ActionScreenEventOne INSTANCE = new ActionScreenEventOne();
}
