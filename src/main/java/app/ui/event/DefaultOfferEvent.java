/*
 * An offer event without payload, referenced only through its shared INSTANCE.
 */
package app.ui.event;

public final class DefaultOfferEvent extends OfferEvent {
    public static final DefaultOfferEvent INSTANCE = new DefaultOfferEvent();
}
