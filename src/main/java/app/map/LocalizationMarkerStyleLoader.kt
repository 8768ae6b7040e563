/*
 * Draws a marker by setting source2's data to one feature with the "localization_ic" image,
 * replacing any earlier marker. EmptySourceStyleLoader clears the same source.
 */
package app.map

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs

class LocalizationMarkerStyleLoader(private val point: Point) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        val feature = Feature.fromGeometry(point)
        feature.addStringProperty("image_attribute", "localization_ic")
        style.getSourceAs<GeoJsonSource>("source2")?.feature(feature)
    }
}
