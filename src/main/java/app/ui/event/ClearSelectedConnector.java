/*
 * A connector selection event that carries no data, used through its shared INSTANCE field.
 */
package app.ui.event;

public final class ClearSelectedConnector extends ConnectorSelectionEvent {
    public static final ClearSelectedConnector INSTANCE = new ClearSelectedConnector();
}
