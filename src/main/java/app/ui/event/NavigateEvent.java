// Written from its callers: the common parent type of the screen events DisplayLoadingIndicator2, ResetState.
package app.ui.event;

/**
 * An empty abstract base, so every posted event is a subclass.
 */
public abstract class NavigateEvent {
}
