/*
 * Sets Json options so decoding tolerates unknown keys and lenient syntax, and encoding leaves out
 * default values.
 */
package app.main

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurator : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.apply {
            ignoreUnknownKeys = true
            encodeDefaults = false
            isLenient = true
        }
    }
}
