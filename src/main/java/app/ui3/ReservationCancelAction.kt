/*
 * Handles the cancel action of the purchase reservation fragment. The constructor's integer
 * chooses between cancelling at once and asking for confirmation first.
 */
package app.ui3

import com.draririo.ev.msp.slms.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import events.CancelReservation
import app.home.state.DialogClickHandler

class ReservationCancelAction(val frg: PurchaseReservationFragment, val itemSelectListener: Int) : () -> Unit {
    override fun invoke(): Unit = when (itemSelectListener) {
        0 -> {
            val viewModel = frg.viewModel2
            // With no selected reservation nothing happens; otherwise CancelReservation is posted
            // to purchaseFlow for its observers.
            viewModel.selectedId?.let {
                viewModel.purchaseFlow.value = CancelReservation(it)
            }
            Unit
        }
        else -> {
            with(MaterialAlertDialogBuilder(frg.requireContext(), R.style.AlertDeleteDialogTheme)) {
                setTitle(R.string.fragment_details_evse_reservation_cancel_title)
                setMessage(R.string.fragment_details_evse_reservation_cancel_message)
                // Back only dismisses the dialog; validate hands the click to DialogClickHandler
                // with code 4.
                setNegativeButton(R.string.title_back, null)
                setPositiveButton(R.string.title_validate, DialogClickHandler(4, frg))
                show()
            }
            Unit
        }
    }
}
