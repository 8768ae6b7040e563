/*
 * Same operands as ClusterAvailabilityAtLeast999, used by ClusterLabelSwitch to choose the "999+"
 * label.
 */
package app.map

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val ClusterAvailabilityAtLeast999Expression: Expression.ExpressionBuilder.() -> Unit = {
    get("cluster_availability_attribute")
    literal(999L)
}
