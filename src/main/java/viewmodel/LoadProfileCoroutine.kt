// Written from its caller (PaymentInformationFragment: launch(viewModelScope, new LoadProfileCoroutine(viewModel, null))) and what
// PaymentInformationHandler does with its events: fills the payer form. Signed in: the account (AccountApi.getUser) gives the names,
// the billing address (else the delivery address), the e-mail and the phone -> PaymentStateEvent; nobody signed in: the form asks
// for the e-mail too (AnonymousPathEvent, the anonymous path offered on the purchase page).
package viewmodel

import app.domain.CountryCallingCode
import app.result.Loading
import app.result.Success
import app.ui.event.AnonymousPathEvent
import app.ui.event.PaymentStateEvent
import app.viewmodel.UserProfileViewModel
import app.viewmodel.flow.copy
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.uiModel.PreviousPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * Fills the payer form in one pass: it loads the country calling codes, fetches the user only when
 * someone is signed in, and posts a single event on viewModel.events. Without a usable user, it
 * marks the e-mail as required and posts AnonymousPathEvent with a country taken from the device
 * locale. With a user, it copies names, address, e-mail and phone into the view model first and
 * then posts PaymentStateEvent.
 */
class LoadProfileCoroutine(private val viewModel: UserProfileViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: UserProfileViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // Takes the first emission only; a missing emission, a value that is not a List, or items
        // that are not CountryCallingCode all shrink to an empty or shorter list instead of
        // throwing.
        val countries = (viewModel.fetchCountryCodeUseCase.fetchCountryCodes().firstOrNull() as? List<*>).orEmpty()
            .filterIsInstance<CountryCallingCode>()
        // Waits past Loading results to the first settled one; if the flow ends having emitted
        // nothing else, first throws NoSuchElementException.
        val result = if (viewModel.checkIsAlreadyAuthenticated.isLoggedIn()) viewModel.fetchUser().first { it !is Loading } else null
        val user = (result as? Success<*>)?.value as? User
        if (user == null) {
            viewModel.emailRequired = true
            // The comparison ignores case, so a locale country "gb" matches a code "GB"; no match
            // leaves the country null.
            val country = countries.firstOrNull { it.countryCode.equals(java.util.Locale.getDefault().country, true) }
            viewModel.events.value = AnonymousPathEvent(viewModel.previousPage == PreviousPage.PURCHASE_PAGE, viewModel.identity, null, country, viewModel.fallbackEmail)
            return
        }
        viewModel.user = user
        viewModel.currentUser = user
        val identity = user.identity
        if (identity != null) {
            viewModel.identity = viewModel.identity.copy(firstName = identity.firstName, lastName = identity.lastName, accountType = identity.accountType)
        }
        val address = user.billingAddress ?: user.deliveryAddress
        viewModel.address = address
        viewModel.fallbackEmail = user.contact?.email
        // A null phone gives a null country. For example, "+12645550000" with codes "+1" and
        // "+1264" matches both, and the longer "+1264" is kept.
        val phone = user.contact?.telephoneNumber
        // The phone's country: the longest dial code the stored number starts with.
        val country = phone?.let { number -> countries.filter { number.startsWith(it.dialCode) }.maxByOrNull { it.dialCode.length } }
        // The fifth flag is true when delivery exists and is the chosen address, meaning billing
        // is missing or equal to it; the sixth tells whether billing exists. For example, billing
        // null and delivery D give true and false.
        viewModel.events.value = PaymentStateEvent(
            viewModel.identity, address, phone, country,
            user.deliveryAddress != null && address == user.deliveryAddress, user.billingAddress != null,
        )
    }
}

