/*
 * Clears the marker source "source2" by setting it to an empty feature collection once the style
 * is ready. If the source is missing, the call is skipped.
 */
package app.map

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs

object EmptySourceStyleLoader : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        style.getSourceAs<GeoJsonSource>("source2")
            ?.featureCollection(FeatureCollection.fromFeatures(listOf()))
    }
}
