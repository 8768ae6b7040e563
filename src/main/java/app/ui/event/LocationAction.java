// Written from its callers: the common parent type of the screen events ViewLocationState.
package app.ui.event;

/**
 * Abstract and empty, so only subclasses carry data.
 */
public abstract class LocationAction {
}
