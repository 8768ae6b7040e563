/*
 * Payload-free TertiaryEvent reused via INSTANCE; with no equals override, equality is object
 * identity.
 */
package app.ui.event;

public final class NavigationEventNone extends TertiaryEvent {
    public static final NavigationEventNone INSTANCE = new NavigationEventNone();
}
