// Written from its callers: the common parent type of the screen events DismissLoading, DisplayLoading, DisplayNothing.
package app.ui.event;

/**
 * Abstract parent with no members, grouping the loading and empty-view events for one observer
 * type.
 */
public abstract class ViewEvent {
}
