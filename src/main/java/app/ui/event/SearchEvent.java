// Written from its callers: the common parent type of the screen events DismissSearch, ResetSearchState.
package app.ui.event;

/**
 * Shared parent type of the search screen's events; it has no members, so an observer can accept
 * either subtype through one type.
 */
public abstract class SearchEvent {
}
