/*
 * Sets a Json builder to ignore unknown keys, coerce input values and parse leniently.
 */
package app.json

import kotlinx.serialization.json.JsonBuilder

object JsonConfig : Function1<JsonBuilder, Unit> {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.coerceInputValues = true
        builder.isLenient = true
    }
}
