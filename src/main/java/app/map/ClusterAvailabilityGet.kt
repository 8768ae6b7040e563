/*
 * Reads a cluster's summed availability, which ClusterLabelSwitch turns into text.
 */
package app.map

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val ClusterAvailabilityGet: Expression.ExpressionBuilder.() -> Unit = {
    get("cluster_availability_attribute")
}
