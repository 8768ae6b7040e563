// Written from its callers (PaymentInformationHandler, CountrySelectionHandler, PaymentInformationFragment: the payer page): the members they
// call under names the build's classes don't carry, handing on to those classes.
package app.ui3

import app.binding3.RecentFavoritesRowBinding
import app.domain.CountryCallingCode
import app.ui.event.DisplayLoadingIndicator3
import app.ui.event.FieldEnabledEvent
import app.viewmodel.AddressSearchViewModel
import com.draririo.ev.msp.domain.models.account.Address
import com.draririo.ev.msp.domain.models.account.UserIdentity
import com.draririo.ev.msp.fragments.PaymentInformationFragment
import com.draririo.ev.msp.views.InputFormView

/** The payer page -> SEPA mandate page of the sign-up graph. */
typealias SepaInscriptionDirections = ActionPaymentInformationFragmentToPaymentSepaPageFragmentWelcome

/** The payer page -> choice of payment mean of the sign-up graph. */
typealias SubscriptionInscriptionDirections = ActionPaymentInformationFragmentToPaymentMeanSubscriptionSelectionFragment

/**
 * Extension members give the payer page and its handlers short names for members that live
 * elsewhere. The fragment's static helpers receive the fragment itself as their first argument.
 * The address form and address view model calls forward to their own methods, and each event or
 * view property reads or writes exactly one underlying field. No member keeps state of its own,
 * and every getter reads its target on each call, so the result always reflects the current value.
 */
fun PaymentInformationFragment.navigateFromPreviousPage() = PaymentInformationFragment.navigateFromPreviousPage(this)

fun PaymentInformationFragment.setCheckboxErrorState(show: Boolean) = PaymentInformationFragment.setCheckboxErrorState(this, show)

/**
 * The address, phone number and country may each be null; they pass to the static populateIdentity
 * unchanged, after the fragment.
 */
fun PaymentInformationFragment.populateIdentity(identity: UserIdentity, address: Address?, phoneNumber: String?, country: CountryCallingCode?) =
    PaymentInformationFragment.populateIdentity(this, identity, address, phoneNumber, country)

/** The address form shows [address] (the delivery address the user chose to reuse). */
fun AddressAutoCompletionFragment.onCertified(address: Address) = fillAddressFields(address)

/** The address form checks its fields again. */
fun AddressSearchViewModel.retry() = updateFieldErrors()

val DisplayLoadingIndicator3.loading: Boolean get() = isLoading

/**
 * Both names read the same enabled flag, so one FieldEnabledEvent turns the first-name and
 * last-name fields on or off together; they cannot differ.
 */
val FieldEnabledEvent.firstNameEnabled: Boolean get() = enabled

val FieldEnabledEvent.lastNameEnabled: Boolean get() = enabled

/** Whether the field takes input (InputFormView's `enabled` flag). */
var InputFormView.inputEnabled: Boolean
    get() = this.enabled
    set(value) {
        // The setter writes through to the view's own enabled property, so reading inputEnabled
        // straight afterwards returns the value just set.
        this.enabled = value
    }

/** The field's text input (InputFormView's binding keeps it as `icon`). */
val RecentFavoritesRowBinding.editText: android.view.View get() = icon
