/*
 * Yields the available-count property and the "?" literal as operands for ChargingPointSwitch's
 * inequality test.
 */
package app.map

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val AvailableChargingPointNotUnknown: Expression.ExpressionBuilder.() -> Unit = {
    get("number_available_charging_point")
    literal("?")
}
