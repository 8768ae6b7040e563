// Written from its callers (PaymentMandateEventHandler, PaymentRequestSupplier, PaymentMeanSubscriptionSelectionFragment2):
// the subscription mandate page's names for its binding, view model and state, and its arguments reader.
package app.ui3

import android.os.Build
import android.os.Bundle
import app.binding3.PaymentMandateBinding
import app.charging.uimodel.ServiceProductUiModel
import app.ui.event.CreateFile2
import app.ui.event.OpenPdf3
import app.ui2.BaseFragment
import app.viewmodel.SubscriptionPaymentViewModel
import com.draririo.ev.msp.domain.models.product.ServiceProduct

/** The first commit's other name of the base of the SEPA and BACS subscription pages. */
typealias PaymentMeanSubscriptionSelectionFragment = PaymentMeanSubscriptionSelectionFragment2

/**
 * Aliases and one-line extensions let the subscription mandate page and its handlers reach the
 * view binding, the loading overlay, event fields and product arguments under the names they use.
 * Each getter forwards to one existing member. PaymentObject fills the domain payment object, with
 * nulls, false and 0 in the slots a mandate subscription leaves unused. ServiceProductArgReader
 * picks the Bundle read that the running API level supports.
 */
val PaymentMeanSubscriptionSelectionFragment2.binding: PaymentMandateBinding get() = getViewBinding()


fun PaymentMeanSubscriptionSelectionFragment2.setLoadingState(isLoading: Boolean) = BaseFragment.setLoadingState(this, isLoading)

/** Builds the page again (the view is recreated, so its data load again). */
fun PaymentMeanSubscriptionSelectionFragment2.refreshScreen() {
    // commitNow runs each transaction synchronously, so the detach tears down the view before the
    // attach builds it again. The two calls must keep this order. Both go through
    // parentFragmentManager, so the page must be attached when refreshScreen is called.
    parentFragmentManager.beginTransaction().detach(this).commitNow()
    parentFragmentManager.beginTransaction().attach(this).commitNow()
}

/** Kind 1 of PaymentRequestSupplier: the parameter of the terms label provider (CoreDefinitions: TermsLabelProvider(context)), the page's context. */
val PaymentMeanSubscriptionSelectionFragment2.paymentMeanId: Any? get() = requireContext()

val OpenPdf3.pdf get() = pdfUri
val CreateFile2.fileName: String? get() = filename
val ServiceProductUiModel.currency get() = priceUnit

/** The product passed to the page under "serviceProduct" (API 33 typed read). */
object ServiceProductArgReader {
    @JvmStatic
    fun read(bundle: Bundle): Any? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable("serviceProduct", ServiceProduct::class.java)
        else bundle.getSerializable("serviceProduct") as? ServiceProduct
}

val app.ui.event.ServerErrorEvent.errorMessage: Int? get() = messageRes
val app.domain.PaymentMean.isDefaultMean: Boolean get() = defaultMean

/** PaymentRequestSupplier's payment object of a mandate subscription (no card, no customer). */
fun PaymentObject(
    mandate: app.domain.Mandate?, terms: List<*>, isSavedCardConsentChecked: Boolean, isDefaultPaymentMean: Boolean,
    productService: ServiceProduct?, voucherCode: String?, userId: String?, paymentId: String?
) = app.domain.PaymentObject(null, mandate, terms, false, false, isSavedCardConsentChecked, isDefaultPaymentMean, null, null,
    productService, null, voucherCode, userId, paymentId, 0)

/** The registered-mandate row (variant 5 of RecentFavoritesRowBinding) under the names PaymentMandateEventHandler reads. */
val app.binding3.RecentFavoritesRowBinding.inputIcon: android.view.View get() = icon
val app.binding3.RecentFavoritesRowBinding.titleTextView: androidx.appcompat.widget.AppCompatTextView get() = label
val app.binding3.RecentFavoritesRowBinding.leftImage: android.view.View get() = title

