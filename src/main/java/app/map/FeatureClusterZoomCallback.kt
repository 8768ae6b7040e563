/*
 * Handles a feature-extension query result for a clicked feature by easing the camera, over 100
 * ms, to that feature one zoom level past the returned value.
 */
package app.map

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.FeatureExtensionValue
import com.mapbox.maps.QueryFeatureExtensionCallback
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo

class FeatureClusterZoomCallback(
    private val feature: Feature,
    private val controller: ChargingMapManager,
) : QueryFeatureExtensionCallback {
    override fun run(expected: Expected<String, FeatureExtensionValue?>) {
        // A missing value or non-numeric contents ends the callback without moving the camera. For
        // example, contents "13.0" centres on the feature at zoom 14. A geometry that is not a
        // Point leaves the centre unset.
        expected.value?.value?.contents?.toString()?.toDoubleOrNull()?.also { zoomLevel ->
            controller.mMap.easeTo(
                CameraOptions.Builder()
                    .center(feature.geometry() as? Point)
                    .zoom(zoomLevel + 1)
                    .build(),
                MapAnimationOptions.Builder().duration(100).build(),
            )
        }
    }
}
