/*
 * Payload-free TertiaryEvent reused via INSTANCE; with no equals override, equality is object
 * identity.
 */
package app.ui.event;

public final class NavigateHome2 extends TertiaryEvent {
    public static final NavigateHome2 INSTANCE = new NavigateHome2();
}
