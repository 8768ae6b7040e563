/*
 * Case arguments: 12.5 when cluster availability is at least 999, otherwise 15.0.
 */
package app.map

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val ClusterLabelCase: Expression.ExpressionBuilder.() -> Unit = {
    gte(ClusterAvailabilityAtLeast999)
    literal(12.5)
    literal(15.0)
}
