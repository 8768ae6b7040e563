package app.ui.event;

/**
 * Represents action-related events.
 */
public abstract class ActionScreenEvent {
}
