/*
 * Handles the deletion page's two actions chosen by index: 0 advances a two-step confirmation,
 * while 1 and any other index pop back to the personal-information screen, keeping that screen on
 * the stack.
 */
package app.ui3

import androidx.navigation.fragment.findNavController
import app.charging.uimodel.DeletionStep
import com.draririo.ev.msp.fragments.DeletionPageFragment
import com.draririo.ev.msp.slms.R

class DeletionPageActionHandler(
    val fragment: DeletionPageFragment,
    val index: Int
) : Function0<Unit> {

    override fun invoke() {
        when (index) {
            0 -> {
                fragment.run {
                    // A tap in FirstStep only switches to SecondStep and calls bindDeletionData;
                    // deleteUserAccount is reached only on a later tap while in SecondStep, and
                    // any other step does nothing.
                    when (deletionStep) {
                        DeletionStep.FirstStep -> {
                            deletionStep = DeletionStep.SecondStep
                            bindDeletionData()
                        }
                        DeletionStep.SecondStep -> {
                            (viewModelDelegate.value as app.viewmodel.DeleteAccountViewModel).deleteUserAccount()
                        }
                        else -> {
                        }
                    }
                }
            }
            else -> {
                fragment.run {
                    findNavController().popBackStack(
                        R.id.profileAccountPersonalInformationFragment, false
                    )
                }
            }
        }
    }


}
