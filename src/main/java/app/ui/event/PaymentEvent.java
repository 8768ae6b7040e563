// Written from its callers: the common parent type of the screen events PayAsYouGo, PaySubscription.
package app.ui.event;

/**
 * Abstract with no members, so only subclasses are posted.
 */
public abstract class PaymentEvent {
}
