// Written from its callers (ModificationCardBank*Fragment: BackPressedExtensions.addCallback(dispatcher, owner) { ... }), handing
// on to androidx.activity; and the card-bank handler's View.setEnabledState(enabled).
package extensions

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

object BackPressedExtensions {
    fun addCallback(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, onBack: () -> Unit) =
        dispatcher.addCallback(owner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        })
}

/**
 * Delegates to the two-argument setEnabledState in ViewExtensions, which sets isEnabled.
 */
fun View.setEnabledState(enabled: Boolean) = setEnabledState(this, enabled)
