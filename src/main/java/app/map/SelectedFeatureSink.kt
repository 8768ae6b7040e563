// Written from its callers (ChargingMapManager, MapFragment, the Koin table in ComponentResolver): the map's selection target.
package app.map

import com.mapbox.geojson.Feature

/**
 * A single-method contract whose implementers must accept null, since the parameter is Feature?.
 */
interface SelectedFeatureSink {
    /** Highlights the feature on the map; null clears the highlight. */
    fun setSelectedFeature(feature: Feature?)
}
