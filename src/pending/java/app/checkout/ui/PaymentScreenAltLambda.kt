/*
 * Stores every argument of PaymentScreenAlt so the call can be run later as a two-argument
 * function. The first argument becomes the composer and the second is ignored.
 */
package app.checkout.ui

import app.compose.updateChangedFlags
import app.logging.PaymentScreenAlt
import app.payment.PaymentParams
import app.places.PlaceSelectedListener
import app.sheets.BottomSheetListener
import kotlin.jvm.internal.Lambda

class PaymentScreenAltLambda(
    val tag: String,
    val paymentState: BottomSheetListener,
    val paymentParams: PaymentParams,
    val onAction: (Any?) -> Unit,
    val titleRes: Int,
    val enabled: Boolean,
    val flagA: Int,
    val flagB: Int,
    val modifierFlags: Int,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // The cast fails if p1 is not a PlaceSelectedListener. The changed value sets the lowest
        // bit before updateChangedFlags, so modifierFlags 6 passes 7.
        PaymentScreenAlt(
            tag = tag,
            paymentState = paymentState,
            paymentParams = paymentParams,
            onAction = onAction,
            titleRes = titleRes,
            enabled = enabled,
            flagA = flagA,
            flagB = flagB,
            composer = p1 as PlaceSelectedListener,
            changed = updateChangedFlags(modifierFlags or 1),
            default = changedFlags,
        )
    }
}
