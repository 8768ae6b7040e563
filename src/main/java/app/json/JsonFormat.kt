// Written from its callers (app/flows/InfraTypeFetchFlow decodes the scanned page with JsonFormat.json): the app's Json set up by JsonConfig.
package app.json

import kotlinx.serialization.json.Json

/**
 * Holds one shared Json instance, built once when the object first loads and read from Java as a
 * static field.
 */
object JsonFormat {
    /** Lenient, ignores unknown keys, coerces bad values to defaults (JsonConfig). */
    @JvmField
    val json: Json = Json(builderAction = JsonConfig)
}
