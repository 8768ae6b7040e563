/*
 * Once the style is ready, turns a list of locations into GeoJSON point features and uses them to
 * replace the data of the "source" source. Each feature carries the location id, a short text
 * label, a numeric available count used by clustering, and an icon name chosen from the
 * availability string and the operator's CpoId position. The list is also stored on the owning
 * ChargingMapManager before any feature is built.
 */
package app.map

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.draririo.ev.msp.domain.models.Location
import app.domain.CpoId

class ClusterStyleLoader(private val owner: ChargingMapManager, private val locations: List<Location>) :
    Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        owner.locations = locations
        val features = locations.map { location ->
            Feature.fromGeometry(Point.fromLngLat(location.longitude, location.latitude))
                .apply {
                    val cpoId = location.cpoId
                    val number = location.numberOfAvailability
                    addStringProperty("feature_id_attribute", location.id)
                    // Known operators get an empty label. For Unknown, the count is shown but
                    // capped: "12" becomes "9+", "4" stays "4" and "?" stays "?". Any value other
                    // than "?" must parse as an Int, or toInt throws.
                    addStringProperty(
                        "text_attribute",
                        if (cpoId != CpoId.Unknown) {
                            ""
                        } else if (number != "?" && number.toInt() > 9) {
                            "9+"
                        } else {
                            number
                        },
                    )
                    // A "?" count is stored as 0, so it adds nothing to a cluster's sum.
                    addNumberProperty(
                        "number_available_charging_point",
                        if (number != "?") number.toInt() else 0,
                    )
                    // Icon prefix follows the operator's position in CpoId
                    addStringProperty(
                        "image_attribute",
                        when (number) {
                            "0" -> {
                                // An ordinal above 2 throws NoWhenBranchMatchedException, which
                                // aborts the whole load before the source is updated.
                                when (cpoId.ordinal) {
                                    0 -> "amp_unavailable"
                                    1 -> "te_unavailable"
                                    2 -> "default_unavailable"
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }

                            "?" -> {
                                when (cpoId.ordinal) {
                                    0 -> "amp_unknown"
                                    1 -> "te_unknown"
                                    2 -> "default_unknown"
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }

                            else -> {
                                when (cpoId.ordinal) {
                                    0 -> "amp_available"
                                    1 -> "te_available"
                                    2 -> "default_available"
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                        },
                    )
                }
        }
        val fc = FeatureCollection.fromFeatures(features)
        // The whole collection replaces the source's data. If no source has that id, nothing
        // changes.
        style.getSourceAs<GeoJsonSource>("source")?.featureCollection(fc)
    }
}
