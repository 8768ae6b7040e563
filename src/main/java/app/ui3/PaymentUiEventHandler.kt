/*
 * Connects PaymentBaseFragment to its view model; each instance serves one kind and is invoked
 * with a single value. With kind 0 it applies each PaymentUiEvent to the views, dialogs and terms
 * adapter, and several branches act only when the fragment came from the purchase page. With kind
 * 1 it hands a BankCard to the view model and posts back a follow-up event, and any other kind
 * passes voucher text on or clears the voucher job. The InputFormListener methods call invoke, so
 * they reach the voucher branch only on an instance whose kind is neither 0 nor 1. Kind 0 casts
 * its value to PaymentUiEvent, so any other value, null included, fails the cast.
 */
package app.ui3

import android.text.Editable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.domain.BankCard
import app.main.CardBrand
import app.main.formatPrice
import app.ui.event.ClearCheckbox
import app.ui.event.ClearVoucherError
import app.ui.event.CreateFileState
import app.ui.event.DismissCardDetails
import app.ui.event.DisplayDefaultTermsComponent
import app.ui.event.DisplayErrorMessage4
import app.ui.event.DisplayErrorMessageTerms
import app.ui.event.DisplayErrorVoucher
import app.ui.event.DisplayRegisteredCard
import app.ui.event.HideCheckboxError
import app.ui.event.OpenPdf
import app.ui.event.PayAsYouGo
import app.ui.event.PaySubscription
import app.ui.event.PaymentUiEvent
import app.ui.event.ResetFileState
import app.ui.event.SaveCardConsent
import app.ui.event.SetSaveCardVisibility
import app.ui.event.SetSubmitEnabled
import app.ui.event.SetVoucherVisible
import app.ui.event.ShowAddPaymentDialog
import app.ui.event.ShowCheckboxError
import app.ui.event.ShowLoading
import app.ui.event.ShowVoucherInfo
import app.ui.event.UpdatePrice
import app.ui.event.UpdateTerms
import app.util.setVisible
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import com.draririo.ev.msp.views.cardFormat.CardEditTextView
import kotlin.jvm.internal.Lambda

/**
 * Callbacks of [PaymentBaseFragment]; [kind] selects which one:
 * 0 handles payment UI events, 1 receives the entered card form,
 * anything else receives the voucher text.
 */
class PaymentUiEventHandler(val paymentFragment: PaymentBaseFragment, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit, listeners.InputFormListener {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> when (val event = value as PaymentUiEvent) {
                is ShowLoading -> {
                    paymentFragment.setLoadingState(event.isLoading)
                }
                is DisplayErrorMessage4 -> {
                    // A null errorMessageId shows nothing; otherwise its toInt value is used as
                    // the message resource.
                    event.errorMessageId?.let { errorMessageId ->
                        paymentFragment.showMessage(errorMessageId.toInt())
                    }
                }
                is ShowAddPaymentDialog -> {
                    // The add-payment dialog appears only when the fragment was opened from the
                    // purchase page; on other pages the event is dropped.
                    if (paymentFragment.previousPage == PreviousPage.PURCHASE_PAGE) {
                        paymentFragment.showActionDialog(
                            title = paymentFragment.getString(R.string.fragment_payment_page_add_payment_mean_title_popup),
                            message = paymentFragment.getString(R.string.fragment_payment_page_add_payment_mean_message_popup),
                            positiveButtonText = paymentFragment.getString(R.string.fragment_sign_up_submit_bt),
                            iconDrawableId = R.drawable.ic_add_payment_means
                        )
                    }
                }
                is SetSubmitEnabled -> {
                    paymentFragment.setSubmitEnabled(true)
                }
                is ResetFileState -> {
                    // ResetFileState turns submission off, the reverse of SetSubmitEnabled above.
                    paymentFragment.setSubmitEnabled(false)
                }
                is UpdatePrice -> {
                    val price = event.price
                    // formatPrice receives the currency by its enum name together with the amount.
                    paymentFragment.getViewBinding().total.text = formatPrice(price.currency.name, price.amount)
                }
                is ShowCheckboxError -> {
                    // Shows the error text and swaps the checkbox drawable to the error one;
                    // HideCheckboxError below undoes both.
                    paymentFragment.getViewBinding().errorTv.visibility = View.VISIBLE
                    paymentFragment.getViewBinding().cbErrorInput.setButtonDrawable(R.drawable.error_checkbox)
                }
                is HideCheckboxError -> {
                    paymentFragment.getViewBinding().errorTv.visibility = View.GONE
                    paymentFragment.getViewBinding().cbErrorInput.setButtonDrawable(R.drawable.cb_selector)
                }
                is ShowVoucherInfo -> {
                    // The total is hidden while the voucher hint is shown, with its info text
                    // restyled.
                    paymentFragment.getViewBinding().total.visibility = View.GONE
                    TextViewCompat.setTextAppearance(paymentFragment.getViewBinding().tvVoucherHintInfo, R.style.textGrayDark)
                    paymentFragment.getViewBinding().tvVoucherHint.visibility = View.VISIBLE
                }
                is CreateFileState -> paymentFragment.createDocument(event.fileName)
                is OpenPdf -> paymentFragment.openPdf(event.pdf)
                is DisplayRegisteredCard -> {
                    val isCardValid = event.isCardValid
                    // Exactly one of the card input and the filled card view is visible, chosen by
                    // isCardValid; the invalid group at the end of this branch follows the same
                    // flag.
                    paymentFragment.getViewBinding().fragmentPaymentPageCardInput.setVisible(!isCardValid)
                    paymentFragment.getViewBinding().fragmentPaymentPageCardFilled.setVisible(isCardValid)
                    if (isCardValid) {
                        val expirationDate = event.expirationCardDate
                        val cardAlias = event.cardAlias
                        // If either the date or the alias is null, the filled view is shown but
                        // its fields keep whatever they held before.
                        if (expirationDate != null && cardAlias != null) {
                            val cardBinding = paymentFragment.getViewBinding().fragmentPaymentPageCardFilled.binding
                            (cardBinding.cardNumber as CardEditTextView).setText(
                                Editable.Factory.getInstance().newEditable(cardAlias)
                            )
                            (cardBinding.cardNumber as CardEditTextView).setCardIcon(0)
                            val expirationView: TextView = cardBinding.expiration as AppCompatEditText
                            // Insert a slash after every two characters, e.g. "1225" -> "12/25"
                            var formattedDate: String = expirationDate
                            // Values of two characters or fewer are shown unchanged; the loop cuts
                            // at 2, 4 and so on up to the last index, so "122025" gives "12/20/25"
                            // and an odd length such as "123" gives "12/3".
                            if (formattedDate.isNotEmpty() && formattedDate.length > 2) {
                                val builder = StringBuilder()
                                var start = 0
                                for (end in 2..formattedDate.lastIndex step 2) {
                                    builder.append(formattedDate.substring(start, end))
                                    builder.append("/")
                                    start = end
                                }
                                formattedDate = builder.append(formattedDate.substring(start, formattedDate.length)).toString()
                            }
                            expirationView.setText(Editable.Factory.getInstance().newEditable(formattedDate))
                        }
                    } else {
                        // An invalid card gets a warning dialog, whatever page the fragment was
                        // opened from.
                        paymentFragment.showActionDialog(
                            title = paymentFragment.getString(R.string.fragment_payment_page_add_valid_payment_mean_title_popup),
                            message = paymentFragment.getString(R.string.fragment_payment_page_add_valid_payment_mean_message_popup),
                            positiveButtonText = paymentFragment.getString(R.string.fragment_sign_up_submit_bt),
                            iconDrawableId = R.drawable.ic_warning_info_large_size
                        )
                    }
                    paymentFragment.getViewBinding().fragmentPaymentPageInvalidGroup.setVisible(!isCardValid)
                }
                is SetSaveCardVisibility ->
                    with(paymentFragment.getViewBinding()) {
                        groupSavedCard.isVisible = event.isVisible
                        // The card agreement notice is always hidden here, whatever visibility the
                        // event carries.
                        cardAgree.isVisible = false
                    }
                is SaveCardConsent ->
                    with(paymentFragment.getViewBinding()) {
                        fragmentPaymentPageSaveCardConsentGroup.setVisible(event.isVisible)
                        // The more-information view shows only away from the purchase page; the
                        // warning separator is only ever turned on here, never hidden.
                        fragmentPaymentPageMoreInformation.setVisible(paymentFragment.previousPage != PreviousPage.PURCHASE_PAGE)
                        if (paymentFragment.previousPage != PreviousPage.PURCHASE_PAGE) {
                            fragmentPaymentPageWarningSeparator.setVisible(true)
                        }
                    }
                is DisplayErrorMessageTerms -> {
                    // Payload true asks the adapter to redraw the term at that position in error,
                    // and DisplayDefaultTermsComponent sends false to redraw it normally; a null
                    // predictionAdapter makes both no-ops.
                    paymentFragment.predictionAdapter?.notifyItemChanged(event.position, true)
                }
                // A required term still unticked at checkout (LoadCheckoutStateJob): marked in error like DisplayErrorMessageTerms.
                is app.event.AccessCheckItem -> paymentFragment.predictionAdapter?.notifyItemChanged(event.position, true)
                is DisplayDefaultTermsComponent -> {
                    paymentFragment.predictionAdapter?.notifyItemChanged(event.position, false)
                }
                is UpdateTerms -> {
                    paymentFragment.predictionAdapter?.setTerms(event.terms)
                    // Loading ends once the terms are set; with a null adapter the terms are
                    // dropped but loading still ends.
                    paymentFragment.setLoadingState(false)
                }
                is PaySubscription -> {
                    paymentFragment.bindSubscriptionData(event.paymentObject)
                }
                is PayAsYouGo -> {
                    paymentFragment.bindPurchaseData(event.paymentObject)
                }
                is DismissCardDetails -> {
                    if (paymentFragment.previousPage == PreviousPage.PURCHASE_PAGE) {
                        // cb is read before it is unchecked, so the agreement notice appears only
                        // if the box was ticked when the event arrived.
                        if (paymentFragment.getViewBinding().cb.isChecked) {
                            paymentFragment.getViewBinding().cardAgree.visibility = View.VISIBLE
                        }
                        paymentFragment.getViewBinding().cb.isChecked = false
                    }
                }
                is ClearCheckbox -> {
                    if (paymentFragment.previousPage == PreviousPage.PURCHASE_PAGE) {
                        // Only on the purchase page is the notice hidden.
                        paymentFragment.getViewBinding().cardAgree.isVisible = false
                    }
                }
                is DisplayErrorVoucher ->
                    paymentFragment.getViewBinding().fragmentPaymentPageVoucherApplier.showError(event.errorMessageId)
                is ClearVoucherError ->
                    paymentFragment.getViewBinding().fragmentPaymentPageVoucherApplier.showValidIcon()
                is SetVoucherVisible ->
                    paymentFragment.getViewBinding().fragmentPaymentPageVoucherApplier.setVisible(event.isVisible)
                // The card-details switch (the consent box) ticked: a new card may be typed under the registered one; typed, it
                // pays (LoadCheckoutStateJob). A refusal the box showed is cleared.
                is app.ui.event.ShowCardDetails -> {
                    paymentFragment.getViewBinding().fragmentPaymentPageCardInput.setVisible(true)
                    // Re-enters invoke with the same kind 0 to clear any checkbox error shown
                    // earlier by ShowCheckboxError.
                    invoke(HideCheckboxError)
                }
                else -> {}
            }
            1 -> {
                // Any value that is not a BankCard fails this cast.
                val cardForm = value as BankCard
                paymentFragment.createViewModel().also {
                    it.cardForm = cardForm
                    it.updateValidationState()
                    // A Maestro card posts DismissCardDetails and resets cardTypeChecked, and
                    // every other brand posts ClearCheckbox. Both are set synchronously through
                    // LiveData.value, which has to be called on the main thread.
                    if (cardForm.cardType == CardBrand.MAESTRO.cardType) {
                        it.stateLiveData.value = DismissCardDetails.INSTANCE
                        it.cardTypeChecked = false
                    } else {
                        it.stateLiveData.value = ClearCheckbox
                    }
                }
            }
            else -> {
                val editable = value as Editable?
                editable?.let { voucherText ->
                    paymentFragment.createViewModel().updateVoucher(voucherText.toString())
                } ?: run {
                    // A null Editable, which onDelete sends, clears loadVoucherJob instead of
                    // updating the voucher; non-null text is passed on as a String.
                    paymentFragment.createViewModel().loadVoucherJob = null
                }
            }
        }
    }

    // The voucher field (InputFormViewApplier) reports its text through InputFormListener: applied text, or deleted.
    override fun onApply(value: String) = invoke(Editable.Factory.getInstance().newEditable(value))

    /**
     * Sends null, which reaches the clearing path above only on an instance whose kind is neither
     * 0 nor 1.
     */
    override fun onDelete() = invoke(null)
}
