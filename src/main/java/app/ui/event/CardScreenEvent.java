package app.ui.event;

/**
 * Represents events specific to the card screen.
 */
public abstract class CardScreenEvent {
}
