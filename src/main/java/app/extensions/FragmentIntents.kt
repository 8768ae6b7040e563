// Written from its caller (app/infra/InfraDetailsEventLambda: "show on map" hands a geo: intent to the maps app).
package app.extensions

import androidx.fragment.app.Fragment
import extensions.startActivitySafely

/**
 * The extension form of startActivitySafely, passing this fragment and the intent through
 * unchanged.
 */
fun Fragment.launchIntent(intent: android.content.Intent) = startActivitySafely(this, intent)
