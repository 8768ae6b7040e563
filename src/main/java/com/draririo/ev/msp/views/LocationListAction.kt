// Written from its callers (LocationBottomSheetView publishes one of these on each click of the location bottom sheet).
package com.draririo.ev.msp.views

import app.charging.uimodel.LocationUiModel

/**
 * The closed set of clicks a location sheet can report, each carrying the clicked LocationUiModel,
 * so a receiver's when over the subclasses is exhaustive; as data classes, two actions on equal
 * locations compare equal.
 */
sealed class LocationListAction {
    /** "Itinerary" was clicked for the location. */
    data class ItineraryClicked(@JvmField val location: LocationUiModel) : LocationListAction()

    /** The sheet itself was clicked: open the location's details. */
    data class DetailsClicked(@JvmField val location: LocationUiModel) : LocationListAction()

    /** The favourite button was clicked for the location; carries the button's event. */
    data class ToggleFavorite(@JvmField val location: LocationUiModel, @JvmField val event: Any?) : LocationListAction()
}
