/*
 * Click action for the confirmation page buttons: it navigates up and then posts an empty fragment
 * result whose key tells the listener which button was pressed.
 */
package app.ui3

import android.os.Bundle
import com.draririo.ev.msp.fragments.ConfirmationPageFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment

class SuccessActionLambda(
    private val fragment: ConfirmationPageFragment,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        // Kind 0 gives the first button's key; every other kind value falls through to the second.
        when (kind) {
            CLICK_FIRST_BUTTON -> {
                NavHostFragment.findNavController(fragment).navigateUp()
                fragment.setFragmentResult("successAction1Result", Bundle())
            }
            else -> {
                NavHostFragment.findNavController(fragment).navigateUp()
                fragment.setFragmentResult("successAction2Result", Bundle())
            }
        }
    }

    private companion object {
        const val CLICK_FIRST_BUTTON = 0
    }
}
