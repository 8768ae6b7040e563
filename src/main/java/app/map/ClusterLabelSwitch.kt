/*
 * Label arguments: "999+" when availability is at least 999, otherwise the number as text. For
 * example, 1200 gives "999+" and 37 gives "37".
 */
package app.map

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val ClusterLabelSwitch: Expression.ExpressionBuilder.() -> Unit = {
    gte(ClusterAvailabilityAtLeast999Expression)
    literal("999+")
    toString(ClusterAvailabilityGet)
}
