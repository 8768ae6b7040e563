// Written from its caller (MapFragment.onLocationAvailable): the map is told the device's position and centres on it.
package geo

import app.charging.uimodel.LocationMap
import app.map.ChargingMapManager
import app.map.SelectedFeatureSink

/**
 * Moves the map camera to the location without animation; a receiver that is not a
 * ChargingMapManager makes the cast throw.
 */
fun SelectedFeatureSink.updateLocation(location: LocationMap) {
    (this as ChargingMapManager).moveCamera(location, false)
}
