/*
 * Clusters points within 50 pixels up to zoom 14. Each member's switch value (its count, or 0) is
 * summed into cluster_availability_attribute, so members with 3, 0 and 2 give a cluster value of
 * 5.
 */
package app.map

import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.dsl.generated.switchCase
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

val ClusterSourceBuilder: GeoJsonSource.Builder.() -> Unit = {
    this.cluster(true)
    this.clusterMaxZoom(14)
    this.clusterRadius(50)
    this.clusterProperty(
        "cluster_availability_attribute",
        literal("+"),
        switchCase(ChargingPointSwitch),
    )
}
