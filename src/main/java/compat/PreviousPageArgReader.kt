// Written from its callers (PaymentMeanSubscriptionSelectionFragment2): the page the user came from, passed under "previousPage".
package compat

import android.os.Build
import android.os.Bundle
import com.draririo.ev.msp.uiModel.PreviousPage

/**
 * Reads "previousPage" as a PreviousPage, using the typed getSerializable on API 33 and up and the
 * untyped one with a safe cast below that, so any other value yields null.
 */
object PreviousPageArgReader {
    @JvmStatic
    fun read(bundle: Bundle): Any? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable("previousPage", PreviousPage::class.java)
        else bundle.getSerializable("previousPage") as? PreviousPage
}
