// Written from its callers (FragmentEventHandler's offer branches open the offers website/links): starts the intent when an app takes it.
package app.extensions

import androidx.fragment.app.Fragment
import extensions.startActivitySafely

/**
 * This does the same forwarding as launchIntent: both hand this fragment and the intent to
 * startActivitySafely.
 */
fun Fragment.safeStartActivity(intent: android.content.Intent) = startActivitySafely(this, intent)
