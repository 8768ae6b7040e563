// Written from its callers: the common parent type of the screen events ClearNotNetworkViewState, DefaultLocationEvent, DisplayChargingLocation, DisplayChargingLocations, DisplayFilterLocation, DisplayListSearchPlaces, GoToConnectorsType, HideNotNetworkViewState, PurchaseEventEnd, PurchaseEventStart, ShowNotNetworkView, StartReservation, UpdateRecentFavorites, UpdateRecentSearches.
package app.ui.event;

/**
 * Abstract and without members, so the many events below it share only this type, and a handler
 * matching LocationEvent must still test each concrete subclass.
 */
public abstract class LocationEvent {
}
