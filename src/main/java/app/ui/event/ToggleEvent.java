// Written from its callers: the common parent type of the screen events DisplayLoadingStatus, EnableButton.
package app.ui.event;

/**
 * Member-less abstract parent that lets one observer accept all of the toggle events.
 */
public abstract class ToggleEvent {
}
