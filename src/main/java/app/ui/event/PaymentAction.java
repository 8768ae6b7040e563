/*
 * An empty abstract base type; StartPreAuth is the subtype of it defined here.
 */
package app.ui.event;

public abstract class PaymentAction {
}
