/*
 * Routes callbacks of the payment-mean subscription screen to its fragment, with one class serving
 * three roles chosen by the integer given at construction. Kind 0 takes a 3DS token and starts a
 * payment coroutine. Kind 1 takes a ValidationEvent and updates the fragment's binding, adapter,
 * loading state and navigation. Any other kind takes the voucher field's text and either submits
 * it or clears the stored code. The InputFormListener methods reach that last path by calling
 * invoke.
 */
package app.ui3

import android.text.Editable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.viewModelScope
import com.draririo.ev.msp.domain.models.PaymentMeanType
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import com.draririo.ev.msp.views.InputFormView
import app.ui.event.CreateFile2 as CreateFile
import events.DisableItem
import events.DisplayPrice
import app.ui.event.DisplayRegisteredMandate
import app.ui.event.DisplaySaveSepaCheckBox
import app.ui.event.DisplayVoucherFormState
import app.ui.event.EnableDisableConfirmButtonState
import events.EnableItem
import events.HideCheckBoxError
import app.ui.event.LoadingEvent3 as LoadingEvent
import app.ui.event.OpenPdf3 as OpenPdf
import events.RefreshScreen
import app.ui.event.ServerErrorEvent
import events.Show3dsError
import events.ShowCheckBoxError
import events.ShowVoucherError
import events.ShowVoucherValidIcon
import app.ui.event.TermsLoaded
import app.ui.event.ValidateMandatePayment
import app.ui.event.ValidationEvent
import app.main.CurrencyFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.setButtonEnabled
import utils.setVisible
import app.viewmodel.CredentialsSubmitter

/**
 * itemSelectListener is the branch selector read by invoke, not a listener. frg's binding must
 * exist before kind 1 events arrive.
 */
class PaymentMandateEventHandler(val frg: PaymentMeanSubscriptionSelectionFragment, val itemSelectListener: Int) : (Any?) -> Unit, listeners.InputFormListener {
    override fun invoke(param: Any?): Unit = when (itemSelectListener) {
        0 -> {
            // A null token is allowed and is passed on unchanged.
            val token = param as String?
            CoroutineScope(Dispatchers.Main).launch(block = ThreeDsPaymentSuspend(token, frg, null))
            Unit
        }
        1 ->{
            // Any param that is not a ValidationEvent, null included, throws here. Subtypes not
            // matched below are ignored.
            val state = param as ValidationEvent
            when (state) {
                is LoadingEvent -> {
                    frg.setLoadingState(state.isLoading)
                }
                is ServerErrorEvent ->{
                    // A null message shows nothing and leaves the loading state unchanged.
                    state.errorMessage?.let {
                        frg.showMessage(it)
                    }
                }
                is RefreshScreen -> {
                    frg.refreshScreen()
                }
                is DisplayPrice ->{
                    val productUiModel = state.productUiModel
                    // The formatter takes the currency enum's name and the raw price, for example
                    // EUR and 9.99, and the result replaces the price text.
                    frg.binding.priceText.setText(CurrencyFormatter.formatCurrency(productUiModel.currency.name, productUiModel.price))
                }
                is ShowCheckBoxError -> {
                    // Show and Hide mirror each other. The error state reveals isChecked and swaps
                    // in the error drawable; the hide branch must restore cb_selector, or the box
                    // keeps its error look.
                    frg.binding.isChecked.visibility = View.VISIBLE
                    frg.binding.checkbox.setButtonDrawable(R.drawable.error_checkbox)
                }
                is HideCheckBoxError -> {
                    frg.binding.isChecked.visibility = View.GONE
                    frg.binding.checkbox.setButtonDrawable(R.drawable.cb_selector)
                }
                is Show3dsError -> {
                    frg.showMessage(R.string.payment_3ds_error_message)
                }
                is CreateFile -> {
                    frg.createDocument(state.fileName)
                }
                is OpenPdf -> {
                    frg.openPdf(state.pdf)
                }
                is EnableItem -> {
                    // The Boolean is sent as the change payload: true enables and false disables
                    // the item at that position. With no adapter yet, the event is dropped.
                    frg.adapter?.notifyItemChanged(state.position, true)
                }
                is DisableItem -> {
                    frg.adapter?.notifyItemChanged(state.position, false)
                }
                is TermsLoaded -> {
                    frg.adapter?.setTerms(state.terms)
                    // Loading ends only after the adapter holds the terms.
                    frg.setLoadingState(false)
                }
                is EnableDisableConfirmButtonState -> {
                    // When coming from the purchase page, the submit button keeps its current
                    // enabled state.
                    if(frg.previousPage != PreviousPage.PURCHASE_PAGE) {
                        frg.binding.fragmentPaymentMandatePageSubmitBt.setButtonEnabled(state.isEnabled)
                    }
                }
                is DisplayRegisteredMandate -> {
                    (frg.binding.fragmentPaymentMandatePageRegistredSepaView.inputIcon as InputFormView).setInputValue(state.alias)
                    // GB sets the account-number title and the bacs logo; every other type gets
                    // the IBAN title and the SEPA logo.
                    if (state.type == PaymentMeanType.GB) {
                        frg.binding.fragmentPaymentMandatePageRegistredSepaView.titleTextView.setText(frg.getString(R.string.gb_input_view_account_number))
                        (frg.binding.fragmentPaymentMandatePageRegistredSepaView.leftImage as AppCompatImageView).setImageResource(R.drawable.ic_bacs_logo)
                    } else {
                        frg.binding.fragmentPaymentMandatePageRegistredSepaView.titleTextView.setText(frg.getString(R.string.sepa_input_view_IBAN))
                        (frg.binding.fragmentPaymentMandatePageRegistredSepaView.leftImage as AppCompatImageView).setImageResource(R.drawable.ic_sepa_logo)
                    }
                    // isSepaValid shows exactly one side. True shows the registered view and hides
                    // the input, the more-information text, the invalid group and the separator;
                    // false does the reverse.
                    if(state.isSepaValid) frg.binding.fragmentPaymentMandatePageRegistredSepaView.root.visibility = View.VISIBLE else frg.binding.fragmentPaymentMandatePageRegistredSepaView.root.visibility = View.GONE
                    frg.binding.fragmentPaymentMandatePageInput.setVisible(!state.isSepaValid)
                    frg.binding.fragmentPaymentMandatePageMoreInformation.setVisible(!state.isSepaValid)
                    frg.binding.fragmentPaymentMandatePageInvalidGroup.setVisible(!state.isSepaValid)
                    frg.binding.fragmentPaymentMandatePageInvalidSeparator.setVisible(!state.isSepaValid)
                }
                is DisplaySaveSepaCheckBox -> {
                    frg.binding.rightImage.visibility = if(state.visible) View.VISIBLE else View.GONE
                }
                is ShowVoucherError -> {
                    frg.binding.fragmentPaymentMandatePageVoucherApplier.showError(state.error)
                }
                is ShowVoucherValidIcon -> {
                    frg.binding.fragmentPaymentMandatePageVoucherApplier.showValidIcon()
                }
                is DisplayVoucherFormState -> {
                    val binding = frg.binding
                    binding.fragmentPaymentMandatePageVoucherApplier.setVisible(state.display)
                }
                is ValidateMandatePayment -> {
                    frg.onProductSelected(state.paymentObject)
                }
                is app.ui.event.MandateSubscribed -> {
                    frg.setLoadingState(false)
                    frg.navigateToSuccess()
                }
            }
            Unit
        }
        else ->  {
            (param as Editable?)?.let { editable ->
                val viewModel = frg.viewModel
                val voucherCode = editable.toString()
                val product = viewModel.serviceProduct
                if (product != null) {
                    // Submission needs both a service product and its product key; if either is
                    // null, the code is neither submitted nor cleared. The coroutine runs in
                    // viewModelScope, so it ends when the view model is cleared.
                    product.productKey?.let {
                        viewModel.viewModelScope.launch(block = CredentialsSubmitter(it, voucherCode, viewModel, null))
                    }
                }
            } ?: with(frg.viewModel) {
                // Reached only when the Editable is null, as from onDelete. A non-null Editable
                // never clears the code, even when nothing is submitted.
                voucherCode = null
            }
            Unit
        }
    }

    /** Kind 2 is the voucher field's listener: an applied code is checked, a deleted one cleared. */
    override fun onApply(value: String) = invoke(android.text.SpannableStringBuilder(value))

    /**
     * onApply wraps its String in a SpannableStringBuilder because the voucher branch casts param
     * to Editable. Null here clears the code, but on a kind 1 handler the non-null cast would
     * throw.
     */
    override fun onDelete() = invoke(null)
}
