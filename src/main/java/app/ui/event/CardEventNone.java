/*
 * Payload-free CardEvent reused via INSTANCE; with no equals override, equality is object
 * identity.
 */
package app.ui.event;

public final class CardEventNone extends CardEvent {
    public static final CardEventNone INSTANCE = new CardEventNone();
}
