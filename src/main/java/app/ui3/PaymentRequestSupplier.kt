/*
 * Supplies a value chosen by caseIndex for PaymentMeanSubscriptionSelectionFragment2. Case 0
 * validates the state of the view model from createViewModel(). It posts term and consent events
 * to its stateLiveData, then posts either a ServerErrorEvent or a ValidateMandatePayment that
 * carries a PaymentObject built from that model's fields. Any other index wraps paymentMeanId in a
 * Koin ParametersHolder for injection.
 */
package app.ui3

import app.domain.PaymentObject
import org.koin.core.parameter.ParametersHolder
import app.ui.event.ServerErrorEvent
import app.ui.event.TermAcceptanceChangedEvent
import app.ui.event.TermsNotAcceptedEvent
import app.ui.event.ValidateMandatePayment
import app.util.CollectionUtils
import com.draririo.ev.msp.slms.R
import kotlin.jvm.functions.Function0

class PaymentRequestSupplier(
    private val viewModel: PaymentMeanSubscriptionSelectionFragment2,
    private val caseIndex: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val paymentMandateViewModel = viewModel.createViewModel()
                val service = paymentMandateViewModel.serviceProduct

                val profile = paymentMandateViewModel.user
                val termManager = paymentMandateViewModel.termsHandler
                val termsNeeded = termManager.termsNeeded
                val state = paymentMandateViewModel.stateLiveData
                // One TermAcceptanceChangedEvent is posted for each term still needed, before any
                // validity decision.
                termsNeeded.forEach {
                    state.setValue(TermAcceptanceChangedEvent(it))
                }
                // Valid only if no terms are pending. For example, two needed terms post two
                // events and leave isValid false.
                var isValid = termsNeeded.isEmpty()
                // Unaccepted terms force invalid even when termsNeeded is empty, and
                // TermsNotAcceptedEvent is posted before the error below.
                if (!paymentMandateViewModel.termsAccepted) {
                    state.setValue(TermsNotAcceptedEvent)
                    isValid = false
                }
                // Any failed check, including a missing service product or user, ends in the same
                // technical-error event.
                if (!isValid || service == null || profile == null) {
                    paymentMandateViewModel.stateLiveData.setValue(
                        ServerErrorEvent(R.string.technical_error_message))
                } else {
                    val registeredMandate = paymentMandateViewModel.registrationState
                    // This branch is reached only when termsAccepted is true, so the consent flag
                    // is always true here.
                    val isSavedCardConsentChecked = paymentMandateViewModel.termsAccepted
                    val terms = CollectionUtils.copyList(termManager.termsAcceptances)
                    val defaultPaymentMean = paymentMandateViewModel.selectedPaymentMean
                    // With no selected payment mean, isDefaultPaymentMean falls back to false and
                    // paymentId is null.
                    val isDefaultPaymentMean = defaultPaymentMean?.isDefaultMean ?: false
                    val paymentId = defaultPaymentMean?.id
                    val voucherCode = paymentMandateViewModel.voucherCode
                    val paymentObject = PaymentObject(
                        mandate = registeredMandate,
                        terms = terms,
                        isSavedCardConsentChecked = isSavedCardConsentChecked,
                        isDefaultPaymentMean = isDefaultPaymentMean,
                        productService = service,
                        voucherCode = voucherCode,
                        userId = profile.id,
                        paymentId = paymentId
                    )
                    paymentMandateViewModel.stateLiveData.setValue(
                        ValidateMandatePayment(paymentObject))
                }
                // Both branches of case 0 return Unit.
                return Unit
            }

            else -> {
                // The id is wrapped in a list first because ParametersHolder takes its values as a
                // list.
                val arrayList = CollectionUtils.toArrayList(viewModel.paymentMeanId)
                return  ParametersHolder(arrayList)
            }
        }
    }
}
