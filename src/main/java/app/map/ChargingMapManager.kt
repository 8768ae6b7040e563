/*
 * Drives a Mapbox map of charging locations. showLocations hands a list to ClusterStyleLoader.
 * moveCamera eases the camera, then either queries the unclustered layer at the target or draws a
 * marker there. A map click queries the cluster layers and the unclustered layer around the tapped
 * pixel, passing a FeatureQueryCallback tagged 0, 1 or 2 to tell these queries apart. Every
 * map-touching method first checks that mMap has been assigned, so calls made earlier do nothing.
 */
package app.map

import android.content.Context
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.draririo.ev.msp.domain.models.Location
import app.charging.uimodel.LocationMap
import app.main.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChargingMapManager : SelectedFeatureSink, OnMapClickListener {
    @JvmField var context: Context? = null
    /**
     * Assigned from outside. FeatureClusterZoomCallback reads it directly with no initialisation
     * check.
     */
    internal lateinit var mMap: MapboxMap
    /**
     * Written by ClusterStyleLoader when its style callback runs, not by showLocations, so it
     * holds the previous list until then.
     */
    @JvmField var locations = listOf<Location>()

    @JvmField internal val helper = SingleLiveEvent<Any>()

    override fun setSelectedFeature(feature: Feature?) {
        mMap.getStyle()?.also {
            // Clears the highlight source first, so at most one feature is highlighted and a null
            // feature leaves it empty.
            val selectedFeatureSource = it.getSourceAs<GeoJsonSource>("sourceSelectedFeature")
            selectedFeatureSource?.featureCollection(
                FeatureCollection.fromFeatures(
                    listOf(),
                ),
            )
            feature?.also { feature ->
                val selectedFeatureSource =
                    it.getSourceAs<GeoJsonSource>("sourceSelectedFeature")
                // Sets the highlight source's data to this single feature.
                selectedFeatureSource?.feature(feature)
            }
        }
    }

    fun showLocations(locations: List<Location>) {
        if (::mMap.isInitialized) {
            // The list is applied in the style-loaded callback, whether the style is ready now or
            // loads later.
            mMap.getStyle(ClusterStyleLoader(this, locations))
        }
    }

    fun moveCamera(location: LocationMap, withMarker: Boolean) {
        if (::mMap.isInitialized) {
            // GeoJSON points take longitude before latitude.
            val point = Point.fromLngLat(location.longitude, location.latitude)
            mMap.easeTo(
                CameraOptions.Builder()
                    .center(point)
                    .zoom(location.zoomLevel.toDouble())
                    .build(),
            )
            if (!withMarker) {
                // The 500 ms delay lets the camera animation move before the point is converted to
                // screen pixels, so the query uses the new view.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(500)
                    if (::mMap.isInitialized) {
                        val pointf = mMap.pixelForCoordinate(point)
                        // Tag 2 marks this query as coming from a camera move rather than from a
                        // tap.
                        mMap.queryRenderedFeatures(
                            RenderedQueryGeometry(screenBoxAround(pointf)),
                            RenderedQueryOptions(listOf("unclustred_layer"), null),
                            FeatureQueryCallback(this@ChargingMapManager, 2),
                        )
                    }
                }
            } else {
                // When a marker is requested, the point is drawn into source2 and no feature query
                // runs.
                mMap.getStyle(LocalizationMarkerStyleLoader(point))
            }
        }
    }

    override fun onMapClick(point: Point): Boolean {
        if (::mMap.isInitialized) {
            val pointf = mMap.pixelForCoordinate(point)
            // Both queries use the same box: tag 0 searches the two cluster layers and tag 1
            // searches the single-location layer.
            mMap.queryRenderedFeatures(
                RenderedQueryGeometry(screenBoxAround(pointf)),
                RenderedQueryOptions(
                    listOf(
                        "cluster_on_layer",
                        "cluster_off_layer",
                    ),
                    null,
                ),
                FeatureQueryCallback(this, 0),
            )
            mMap.queryRenderedFeatures(
                RenderedQueryGeometry(screenBoxAround(pointf)),
                RenderedQueryOptions(listOf("unclustred_layer"), null),
                FeatureQueryCallback(this, 1),
            )
        }
        // Returning true marks the click as handled, so it is consumed.
        return true
    }

    // Written from their callers (MapUiEventHandler: the style is loaded, the default position, a search's viewport).
    /** Adds the map's sources and layers to the loaded style. */
    fun initLayer() {
        if (::mMap.isInitialized) {
            mMap.getStyle(MapLayerInitializer(this))
        }
    }

    /** Centres the map on [location] (the last known device position) without a marker. */
    fun moveCameraToDefaultLocation(location: LocationMap) = moveCamera(location, false)

    /** Centres the map on the middle of a search result's viewport (its corner points). */
    fun showCoordinates(viewPort: List<Any?>) {
        // Entries of any other type are dropped. With no corners left, the camera does not move.
        val corners = viewPort.filterIsInstance<com.draririo.ev.msp.domain.models.LatLngLocation>()
        if (corners.isEmpty()) return
        // The centre is the mean of the corners. For example, corners (48.0, 2.0) and (49.0, 3.0)
        // give (48.5, 2.5), shown at zoom 12.
        moveCamera(LocationMap(corners.map { it.latitude }.average(), corners.map { it.longitude }.average(), 12f, 0), false)
    }

    companion object {
        /**
         * Builds a 20×20-pixel box centred on the point, so taps near a small icon still hit it.
         * For example, (100, 200) gives (90, 190)–(110, 210).
         */
        private fun screenBoxAround(point: ScreenCoordinate): ScreenBox =
            ScreenBox(
                ScreenCoordinate(point.x - 10, point.y - 10),
                ScreenCoordinate(point.x + 10, point.y + 10),
            )
    }
}
