// Written from its caller (app/infra/InfraDetailsEventLambda, the badge-suggestion dialog of the location details screen:
// `BadgeSuggestionClick(dialog, fragment, purchaseData, 1)` on "I have no badge"): closes the dialog and goes on to pay.
package app.dialog

import androidx.appcompat.app.AlertDialog
import app.charging.uimodel.PurchaseData
import com.draririo.ev.msp.fragments.chargingflow.InfraDetailsFragment

/**
 * A click handler in the form of a no-argument function: invoking it always dismisses the dialog
 * and then acts by kind, so one class can serve several buttons.
 */
class BadgeSuggestionClick(
    private val dialog: AlertDialog,
    private val fragment: InfraDetailsFragment,
    private val purchaseData: PurchaseData,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // The dialog is dismissed before any navigation starts; with any kind other than 1,
        // invoking this only closes the dialog.
        dialog.dismiss()
        // kind 1: no badge to charge with, so the purchase is paid as the payment-information screen asks.
        if (kind == 1) InfraDetailsFragment.navigateToPaymentInformation(fragment, purchaseData)
    }
}
