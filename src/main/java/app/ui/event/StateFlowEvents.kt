// Written from their caller (app/viewmodel/flow/StateFlowCollector.kt): the events its result branches post to the view models.
package app.ui.event

import app.domain.CountryCallingCode
import com.draririo.ev.msp.domain.models.account.Address
import com.draririo.ev.msp.domain.models.account.UserIdentity
import com.draririo.ev.msp.domain.models.product.ServiceProduct

/**
 * Result events for the screens, one small type per outcome. Most areas (account, address,
 * charging, document, favourites, invoice, payment-mean choice and deletion, phone, product,
 * profile, subscription, user profile) have a Loading type with a busy flag and an Error type with
 * a string resource id. A few types carry loaded data for display. Data classes compare by value
 * and objects are single instances, so on a StateFlow a value equal to the current one is not
 * delivered again.
 */
data class AccountPhoneLoaded(val phoneNumber: String?, val countryCallingCode: CountryCallingCode?)
/**
 * Same shape as PhonePrefixLoaded but a different type; both values may be null.
 */
data class AccountPrefixLoaded(val prefix: String?, val phoneNumber: String?)
/**
 * Error ids here are plain Int, so an error event always carries a message id.
 */
data class AccountError(val errorMessageId: Int)
data class AccountLoading(val isLoading: Boolean)
data class AddressError(val errorMessageId: Int)
data class AddressLoading(val isLoading: Boolean)
data class ChargingError(val errorMessageId: Int)
/**
 * Carries no data: the type itself is the message.
 */
object DefaultPaymentMeanDeletion
data class DisplayBusinessInfo(val vatNumber: String?, val companyName: String?)
data class DisplayDriverInfo(val taxiLicenseNumber: String?, val expiryDate: String?)
/**
 * Typed Any?, so the reader casts the value and must accept null.
 */
data class DisplayFavoriteState(val favorite: Any?)
/**
 * isFormValid and isHomeAddress are independent flags that sit beside the nullable parts of the
 * profile.
 */
data class DisplayProfile(
    val identity: UserIdentity?,
    val address: Address?,
    val email: String?,
    val isFormValid: Boolean,
    val isHomeAddress: Boolean,
    val countryCallingCode: CountryCallingCode?,
)
data class DisplayUserProfile(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val countryCallingCode: CountryCallingCode?,
    val deletionRequested: Boolean,
)
/**
 * Like DisplayFavoriteState, the state is untyped and nullable.
 */
data class DisplayUserState(val state: Any?)
data class DocumentError(val errorMessageId: Int)
data class DocumentLoading(val isLoading: Boolean)
data class FavoritesError(val errorMessageId: Int)
data class FavoritesLoading(val isLoading: Boolean)
/**
 * The only type here with a parent, so it also reaches observers that accept any UiEvent.
 */
data class FieldEnabledEvent(val enabled: Boolean) : UiEvent()
/**
 * One object per payment scheme, so a handler tells the two schemes apart by type.
 */
object GbSubscriptionAllowed
object SepaSubscriptionAllowed
data class InvoiceError(val errorMessageId: Int)
data class InvoiceLoading(val isLoading: Boolean)
/**
 * Both values may be null, so the reader has to check each before opening the invoice.
 */
data class OpenInvoice(val content: String?, val invoiceId: String?)
data class PaymentMeanChoiceError(val errorMessageId: Int)
data class PaymentMeanChoiceLoading(val isLoading: Boolean)
data class PaymentMeanDeletionError(val errorMessageId: Int)
data class PaymentMeanDeletionLoading(val isLoading: Boolean)
data class PhoneError(val errorMessageId: Int)
data class PhoneLoading(val isLoading: Boolean)
data class PhonePrefixLoaded(val prefix: String?, val phoneNumber: String?)
data class ProductError(val errorMessageId: Int)
data class ProductLoading(val isLoading: Boolean)
/**
 * Unlike most fields in this file, product is non-null.
 */
data class ProductSelected(val product: ServiceProduct)
data class ProfileError(val errorMessageId: Int)
data class ProfileLoading(val isLoading: Boolean)
/**
 * Each flag covers one name; for example, (true, false) marks only the first name as invalid.
 */
data class ProfileNameValidity(val firstNameInvalid: Boolean, val lastNameInvalid: Boolean)
object SubscriptionFailed
data class SubscriptionLoading(val isLoading: Boolean)
data class SubscriptionReserved(val messageId: Int)
/**
 * Same fields as ProfileNameValidity but a distinct type, so a handler for one does not match the
 * other.
 */
data class UserNameValidity(val firstNameInvalid: Boolean, val lastNameInvalid: Boolean)
data class UserProfileError(val errorMessageId: Int)
data class UserProfileLoading(val isLoading: Boolean)
