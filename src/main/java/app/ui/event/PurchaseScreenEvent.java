package app.ui.event;

/**
 * Represents events specific to the purchase screen.
 */
public abstract class PurchaseScreenEvent {
}
