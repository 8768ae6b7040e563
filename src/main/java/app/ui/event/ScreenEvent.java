package app.ui.event;

/**
 * Represents screen-related events.
 */
public abstract class ScreenEvent {
}
