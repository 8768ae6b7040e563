/*
 * Stateless LocationEvent subtype with no fields, shared through the INSTANCE constant.
 */
package app.ui.event;

public final class ClearNotNetworkViewState extends LocationEvent {

    public static final ClearNotNetworkViewState INSTANCE = new ClearNotNetworkViewState();
}
