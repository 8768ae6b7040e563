/*
 * Filter conditions that match clusters whose summed availability equals zero.
 */
package app.map

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val HasPointCountFilter: Expression.ExpressionBuilder.() -> Unit = {
    has("point_count")
    eq(ClusterAvailabilityEqualsZero)
}
