/*
 * A card-screen event with no data of its own, always reached through the shared INSTANCE.
 */
package app.ui.event;

public final class DefaultCardScreenEvent extends CardScreenEvent {
    public static final DefaultCardScreenEvent INSTANCE = new DefaultCardScreenEvent();
}
