// Written from its callers: the common parent type of the screen events ClearSelectedConnector.
package app.ui.event;

/**
 * Empty parent type that carries no data and only groups its subclasses.
 */
public abstract class ConnectorSelectionEvent {
}
