/*
 * Payload-free PageEvent reused via INSTANCE; with no equals override, equality is object
 * identity.
 */
package app.ui.event;

public final class ViewEventDefault extends PageEvent {
    public static final ViewEventDefault INSTANCE = new ViewEventDefault();
}
