// Written from its callers (app/ui3/PaymentPageBindingFactory builds it with the views of fragment_payment_page in this order;
// PaymentBaseFragment, PaymentPageMangopayFragment and PaymentUiEventHandler read the same views under the names below).
package app.binding3

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.draririo.ev.msp.views.CardFilledView
import com.draririo.ev.msp.views.CardInputView
import com.draririo.ev.msp.views.InputFormViewApplier
import com.draririo.ev.msp.views.RecapDetailsView

class FragmentPaymentPageBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val fragmentPaymentPageCardFilled: CardFilledView,
    @JvmField val fragmentPaymentPageCardInput: CardInputView,
    @JvmField val fragmentPaymentPageInvalidGroup: Group,
    @JvmField val fragmentPaymentPageMoreInformation: AppCompatTextView,
    @JvmField val fragmentPaymentPageOfferLabel: AppCompatTextView,
    @JvmField val fragmentPaymentPageOfferPriceValue: AppCompatTextView,
    @JvmField val fragmentPaymentPagePaymentPartnerIc: AppCompatImageView,
    @JvmField val fragmentPaymentPagePreAutorisationMessage: AppCompatTextView,
    @JvmField val fragmentPaymentPagePriceBottomSeparator: View,
    @JvmField val fragmentPaymentPagePriceTopSeparator: View,
    @JvmField val fragmentPaymentPageRecapDetailsView: RecapDetailsView,
    @JvmField val fragmentPaymentPageSaveCardCheckBox: AppCompatCheckBox,
    @JvmField val fragmentPaymentPageSaveCardCheckBoxErrorMessage: AppCompatTextView,
    @JvmField val fragmentPaymentPageSaveCardConsentCheckBox: AppCompatCheckBox,
    @JvmField val fragmentPaymentPageSaveCardConsentErrorMessage: AppCompatTextView,
    @JvmField val fragmentPaymentPageSaveCardConsentGroup: Group,
    @JvmField val fragmentPaymentPageSaveCardGroup: Group,
    @JvmField val fragmentPaymentPageSubmitBt: AppCompatButton,
    @JvmField val fragmentPaymentPageTermsRV: RecyclerView,
    @JvmField val fragmentPaymentPageVoucherApplier: InputFormViewApplier,
    @JvmField val fragmentPaymentPageWarningSeparator: View,
) : ViewBinding {
    // The same views under the names the payment page's code reads them by.
    @JvmField val saveCardSwitch = fragmentPaymentPageSaveCardCheckBox
    // cb and saveCardSwitch both hold the save-card checkbox. cbErrorInput, two lines down, holds
    // the consent checkbox, not an error view.
    @JvmField val cb = fragmentPaymentPageSaveCardCheckBox
    @JvmField val consentSwitch = fragmentPaymentPageSaveCardConsentCheckBox
    @JvmField val cbErrorInput = fragmentPaymentPageSaveCardConsentCheckBox
    // errorTv is the consent error message, and cardAgree is the save-card checkbox's error
    // message.
    @JvmField val errorTv = fragmentPaymentPageSaveCardConsentErrorMessage
    @JvmField val cardAgree = fragmentPaymentPageSaveCardCheckBoxErrorMessage
    // pageHeader is the card input view itself. termsView is the voucher applier, not the terms
    // list; the terms list is termsRecyclerView.
    @JvmField val groupSavedCard = fragmentPaymentPageSaveCardGroup
    @JvmField val pageHeader = fragmentPaymentPageCardInput
    @JvmField val termsView = fragmentPaymentPageVoucherApplier
    @JvmField val purchaseView = fragmentPaymentPageRecapDetailsView
    // subscriptionDetails and total both point at the offer price text, and subscriptionContainer
    // is the offer label.
    @JvmField val subscriptionContainer = fragmentPaymentPageOfferLabel
    @JvmField val subscriptionDetails = fragmentPaymentPageOfferPriceValue
    @JvmField val total = fragmentPaymentPageOfferPriceValue
    // preAuthorizationText and tvVoucherHint are the same pre-authorisation message, and
    // tvVoucherHintInfo is the more-information text.
    @JvmField val preAuthorizationText = fragmentPaymentPagePreAutorisationMessage
    @JvmField val tvVoucherHint = fragmentPaymentPagePreAutorisationMessage
    @JvmField val tvVoucherHintInfo = fragmentPaymentPageMoreInformation
    @JvmField val submitButton = fragmentPaymentPageSubmitBt
    @JvmField val termsRecyclerView = fragmentPaymentPageTermsRV
    @JvmField val logoView = fragmentPaymentPagePaymentPartnerIc
    // The card input view's binding is read once, while this constructor runs. So
    // contentLayout.cardInput is whatever binding that view held at that moment.
    @JvmField val contentLayout = PaymentPageContent(fragmentPaymentPageCardInput.binding)

    // Returns the ConstraintLayout type itself, so neither Kotlin nor Java callers need a cast.
    override fun getRoot(): ConstraintLayout = root
}

/** The card form's views (PaymentPageFiservFragment reads contentLayout.cardInput). */
class PaymentPageContent(@JvmField val cardInput: DialogActionBinding)
