// Written from its callers (MandateViewModel posts ServerUnavailable on mandateEvents before the payment page message when the server fails).
package app.ui.event;

/**
 * Address event that carries no data. Observers match it by type, and INSTANCE is one shared
 * object they can post.
 */
public final class ServerUnavailable extends AddressEvent {
    public static final ServerUnavailable INSTANCE = new ServerUnavailable();
}
