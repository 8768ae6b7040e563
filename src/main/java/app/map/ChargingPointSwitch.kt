/*
 * Switch arguments: the available count when the "?" inequality holds, otherwise 0.
 */
package app.map

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val ChargingPointSwitch: Expression.ExpressionBuilder.() -> Unit = {
    neq(AvailableChargingPointNotUnknown)
    get("number_available_charging_point")
    literal(0L)
}
