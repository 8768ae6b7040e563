/*
 * Payload-free FilterEvent reused via INSTANCE; with no equals override, equality is object
 * identity.
 */
package app.ui.event;

public final class OffersEventNone extends FilterEvent {
    public static final OffersEventNone INSTANCE = new OffersEventNone();
}
