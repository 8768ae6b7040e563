/*
 * Operands that compare a cluster's summed availability with 999, used by ClusterLabelCase's gte
 * test.
 */
package app.map

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val ClusterAvailabilityAtLeast999: Expression.ExpressionBuilder.() -> Unit = {
    get("cluster_availability_attribute")
    literal(999L)
}
