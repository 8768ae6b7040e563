// Written from its callers (AccountPendingAccessFragment registers it on the activity's back dispatcher; b_2 kind 25 sets the
// fragment's allowBack before its own back press): back is blocked on the pending-access screen until the terms are accepted.
package app.ui3

import androidx.activity.OnBackPressedCallback
import com.draririo.ev.msp.fragments.AccountPendingAccessFragment

/**
 * Back-press callback, enabled from the start, that swallows back presses until the fragment's
 * allowBack is true and then lets one back press through to the activity.
 */
class BackPressCallback(val fragment: AccountPendingAccessFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // While allowBack is false the press is consumed and nothing else happens.
        if (fragment.allowBack) {
            // The callback disables itself first, because dispatching again while still enabled
            // would deliver the press back to this callback instead of going back.
            isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
