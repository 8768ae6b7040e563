/*
 * Operands that compare a cluster's summed availability with zero, used inside
 * HasPointCountFilter's eq test.
 */
package app.map

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val ClusterAvailabilityEqualsZero: Expression.ExpressionBuilder.() -> Unit = {
    get("cluster_availability_attribute")
    literal(0.0)
}
