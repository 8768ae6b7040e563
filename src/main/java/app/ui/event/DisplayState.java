package app.ui.event;

/**
 * Base type of the display events.
 */
public abstract class DisplayState {
}
