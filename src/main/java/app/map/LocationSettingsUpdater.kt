/*
 * Turns on the location component and its pulsing animation when applied to its settings builder.
 */
package app.map

import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

internal val LocationSettingsUpdater: LocationComponentSettings.Builder.() -> Unit = {
    enabled = true
    pulsingEnabled = true
}
