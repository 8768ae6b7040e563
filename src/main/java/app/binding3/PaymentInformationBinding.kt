// Written from its callers (app/ui3/PaymentInformationBinder builds it; PaymentInformationFragment, PaymentInformationHandler and
// CountrySelectionHandler read it): the views of fragment_payment_information. The fragment and its handler name the same views
// differently (two versions), so each view is one field, with the handler's names as the second field for it.
package app.binding3

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.draririo.ev.msp.views.InputFormView
import com.draririo.ev.msp.views.RecapDetailsView
import com.draririo.ev.msp.views.phoneNumber.PhoneNumberView

class PaymentInformationBinding(
    @JvmField val rootView: NestedScrollView,
    @JvmField val fragmentPaymentInformationAnonymousPath: AppCompatTextView,
    /** The "certified information" box (the fragment's infoBoxCheckbox: hide-number flag). */
    @JvmField val infoBoxCheckbox: AppCompatCheckBox,
    @JvmField val infoBoxErrorMessage: AppCompatTextView,
    @JvmField val fragmentPaymentInformationCertifiedInfoGroup: Group,
    @JvmField val formInput: InputFormView,
    @JvmField val firstNameInput: InputFormView,
    @JvmField val lastNameInput: InputFormView,
    @JvmField val phoneInput: PhoneNumberView,
    @JvmField val fragmentPaymentInformationPurchaseBt: AppCompatButton,
    @JvmField val purchaseSummaryView: RecapDetailsView,
    /** "Save this information" (the agreement flag). */
    @JvmField val additionalCheckbox: AppCompatCheckBox,
    @JvmField val saveInfoGroup: Group,
    /** "Use my delivery address" (the handler's certified checkbox: CertifiedEvent ticks it). */
    @JvmField val optionCheckbox: AppCompatCheckBox,
    @JvmField val fragmentPaymentInformationCertifiedCheckboxLabel: AppCompatTextView,
) : ViewBinding {
    /**
     * Each alias copies a constructor parameter during construction and, being a val, always holds
     * that same view; for example fragmentPaymentInformationEmail and formInput are one
     * InputFormView, so text or errors set through either name land on it.
     */
    @JvmField val fragmentPaymentInformationEmail = formInput
    @JvmField val fragmentPaymentInformationFirstName = firstNameInput
    @JvmField val fragmentPaymentInformationLastName = lastNameInput
    @JvmField val fragmentPaymentInformationPhoneNumber = phoneInput
    /**
     * infoBoxCheckbox is a separate view, and only optionCheckbox is reachable under this
     * certified-checkbox name.
     */
    @JvmField val fragmentPaymentInformationCertifiedCheckbox = optionCheckbox
    /** The text shown beside the certified group when the user is not certified: the save-information group. */
    @JvmField val fragmentPaymentInformationCertifiedInfoText: View = saveInfoGroup

    /**
     * Narrows the ViewBinding return type from View to NestedScrollView, so Kotlin callers get the
     * scroll view without a cast.
     */
    override fun getRoot(): NestedScrollView = rootView
}
