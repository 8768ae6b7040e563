/*
 * Turns the values of several flows into either a reshaped value for a downstream collector or a
 * series of UI events on a view model, with one class serving many call sites that differ only by
 * the integer selector. emit dispatches on selector: selectors 1 to 11 and 14 cast owner to a
 * FlowCollector and re-emit a mapped value, 12 writes straight to an AccountViewModel, 0 throws,
 * and every other selector falls through to handleResult, which needs a Result and sets events on
 * the owner or payload view model. owner and payload are untyped, and each branch casts them to
 * what it expects, so a collector built with a mismatched pair fails with ClassCastException on
 * its first emission. The collector keeps no state of its own; everything it changes lives on the
 * owner or payload objects. Many view-model branches set a loading(false) event last, so the
 * spinner is cleared after the result or error event has been set.
 */
package app.viewmodel.flow

import androidx.lifecycle.viewModelScope
import app.account.CardRepositoryUseCase as AccountTypeUseCase
import app.account.SessionManager as AccountUseCase
import app.account.CountryCodeUseCase
import app.account.PaymentMeansUseCase as PaymentMeanTypeUseCase
import app.charging.uimodel.ConnectedUser
import app.charging.uimodel.LocationFavoriteUiModel
import app.charging.uimodel.UnconnectedUser
import app.domain.CountryCallingCode
import app.domain.PaymentMean
import app.domain.PaymentMeanChoice
import app.domain.PlacedOrder as PaymentSession
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import app.domain.error.MissingPaymentInfoError
import app.domain.error.NoPaymentMeanError
import app.domain.error.NoPaymentMeanTypeError
import app.domain.error.NotDeliveryCardError
import app.domain.error.PaymentNotValidatedError
import app.domain.error.ReservationExpiredException
import app.domain.error.ReservationUnavailableError
import app.domain.error.TermsNotAcceptedError
import app.result.Failure
import app.result.Result
import app.result.Success
import app.error.ErrorKind as FavoriteStatus
import app.domain.Order
import com.draririo.ev.msp.domain.models.OrderStatus
import app.main.ErrorMessageMapper
import app.ui.event.AccountError
import app.ui.event.AccountLoading
import app.ui.event.AccountPhoneLoaded
import app.ui.event.AccountPrefixLoaded
import app.ui.event.AddressError
import app.ui.event.AddressLoading
import app.ui.event.CardEventNone
import app.ui.event.ChargingError
import app.ui.event.CreateFile
import app.ui.event.DefaultPaymentMeanDeletion
import app.ui.event.DismissLoading
import app.ui.event.DisplayBusinessInfo
import app.ui.event.DisplayConfirmCardDeletion
import app.ui.event.DisplayDriverInfo
import app.ui.event.DisplayFavoriteState
import app.ui.event.DisplayFavoritesList
import app.ui.event.DisplayProfile
import app.ui.event.DisplayRegisteredCard
import app.ui.event.DisplaySaveBankCardCheckBox
import app.ui.event.DisplayUserProfile
import app.ui.event.DisplayUserState
import app.ui.event.DocumentError
import app.ui.event.DocumentLoading
import app.ui.event.EnableEditNameState
import app.ui.event.FavoritesError
import app.ui.event.FavoritesLoading
import app.ui.event.FieldEnabledEvent
import app.ui.event.GbSubscriptionAllowed
import app.ui.event.InvoiceError
import app.ui.event.InvoiceLoading
import app.ui.event.OpenInvoice
import app.ui.event.PaymentMeanChoiceError
import app.ui.event.PaymentMeanChoiceLoading
import app.ui.event.PaymentMeanDeletionError
import app.ui.event.PaymentMeanDeletionLoading
import app.ui.event.PhoneError
import app.ui.event.PhoneLoading
import app.ui.event.PhonePrefixLoaded
import app.ui.event.ProductError
import app.ui.event.ProductLoading
import app.ui.event.ProductSelected
import app.ui.event.ProfileError
import app.ui.event.ProfileLoading
import app.ui.event.ProfileNameValidity
import app.ui.event.SepaSubscriptionAllowed
import app.ui.event.SubscriptionFailed
import app.ui.event.SubscriptionLoading
import app.ui.event.SubscriptionReserved
import app.ui.event.UserNameValidity
import app.ui.event.UserProfileError
import app.ui.event.UserProfileLoading
import app.viewmodel.AccountViewModel
import app.viewmodel.PaymentViewModel3 as CardPaymentMeanViewModel
import app.viewmodel.PayAsYouGoViewModel as ChargingViewModel
import app.viewmodel.AddressSearchViewModel as CountrySelectionViewModel
import app.viewmodel.DocumentsViewModel
import app.viewmodel.EditAddressViewModel
import app.viewmodel.FavoriteViewModel
import app.viewmodel.FavoritesViewModel
import app.viewmodel.DocumentsViewModel as InvoicesViewModel
import app.viewmodel.SubscriptionPaymentViewModel as PaymentMeanChoiceViewModel
import app.viewmodel.PaymentMeansViewModel as PaymentMeanDetailsViewModel
import app.viewmodel.AccountViewModel as PhoneViewModel
import app.viewmodel.UserProfileViewModel as ProfileViewModel
import app.viewmodel.ProductLoad
import app.viewmodel.ServiceProductViewModel
import app.viewmodel.SubscriptionPaymentViewModel
import app.account.SessionManager
import com.draririo.ev.msp.domain.models.TransactionStatus
import com.draririo.ev.msp.domain.models.ChargeTransaction
import com.draririo.ev.msp.domain.models.ValidityStatus
import app.viewmodel.ProfileViewModel as UserProfileViewModel
import com.draririo.ev.msp.domain.models.CardType
import com.draririo.ev.msp.domain.models.Location
import com.draririo.ev.msp.domain.models.PSPProvidersType
import com.draririo.ev.msp.domain.models.PaymentMeanType
import com.draririo.ev.msp.domain.models.PlatformConfigResponse
import com.draririo.ev.msp.domain.models.RegistrationCard
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.account.Address
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Collector shared by several flows; [selector] picks the branch that handles the emitted value.
class StateFlowCollector(
    val owner: Any?,
    val selector: Int,
    val payload: Any?
) : FlowCollector<Any?> {

    /**
     * Each branch casts value itself. Selectors 1 to 11 and 14 expect a Result or list shape, 12
     * expects a bare CountryCallingCode, and 0 throws for any value, so the caller must pair the
     * selector with the matching flow.
     */
    override suspend fun emit(value: Any?) {
        when (selector) {
            // Compose ripple interaction handling (androidx.compose.material.ripple) was library code; Compose is not served.
            0 -> throw UnsupportedOperationException()

            // Success and any other Result pass through unchanged. Only a Failure triggers the
            // call on the payload use case, and that call runs before downstream.emit, so the
            // collector sees the failure only after it.
            1 -> {
                val downstream = owner as FlowCollector<Any?>
                val result = value as Result<*>
                when (result) {
                    is Success<*> -> Unit
                    // Sign the user out before forwarding the failure
                    is Failure -> (payload as AccountUseCase).signOut.observeUserInformation()
                    else -> Unit
                }
                downstream.emit(result)
            }

            // Narrows the offered account types. Example: [PERSONAL, BUSINESS, ORGANIZATION]
            // becomes [PERSONAL] when isEnabled is false and [PERSONAL, BUSINESS] when it is true.
            // Types outside the three named ones are dropped either way. A Failure is forwarded as
            // is.
            2 -> {
                val downstream = owner as FlowCollector<Any?>
                val result = value as Result<*>
                val filtered = when (result) {
                    is Success<*> ->
                        if (!(payload as AccountTypeUseCase).isEnabled) {
                            // Each element is cast to AccountType, so a list holding anything else
                            // throws here instead of being filtered out.
                            Success((result.value as Iterable<*>).filter { it as AccountType == AccountType.PERSONAL })
                        } else {
                            Success(
                                (result.value as Iterable<*>).filter { type ->
                                    type as AccountType == AccountType.PERSONAL ||
                                        type == AccountType.BUSINESS ||
                                        type == AccountType.LICENSEDDRIVER
                                },
                            )
                        }
                    is Failure -> result
                    else -> result
                }
                downstream.emit(filtered)
            }

            // Picks the calling code whose countryCode equals the default locale's country.
            // Otherwise it takes the first entry, and it emits null when the list is empty.
            // Example: with country FR and list [BE, FR] it emits FR, and with list [BE, DE] it
            // emits BE.
            3 -> {
                val downstream = owner as FlowCollector<Any?>
                val numCode = value as List<*>
                val countryCodeUseCase = payload as CountryCodeUseCase
                val locale: Locale? = Locale.getDefault()
                val current = numCode.firstOrNull {
                    (it as CountryCallingCode).countryCode == locale?.country.toString()
                } as CountryCallingCode?
                val phonePrefixes = current ?: numCode.firstOrNull()
                downstream.emit(phonePrefixes)
            }

            // Chooses one payment mean. The first CARD wins only if its PSP provider equals the
            // payload, where a null payload matches a card with a null provider. Other types are
            // tried only when no CARD exists at all. Example: [SEPA, CARD(provider X)] with
            // payload Y gives NoPaymentMeanError, even though SEPA is present.
            4 -> {
                val downstream = owner as FlowCollector<Any?>
                val result = value as Result<*>
                val paymentMeanResult = when (result) {
                    is Success<*> -> {
                        val paymentMeans = result.value as List<PaymentMean>
                        val firstByType = paymentMeans.firstOrNull { it.type == PaymentMeanType.CARD }
                        if (firstByType != null) {
                            if (firstByType.pspProvidersType == payload as PSPProvidersType?) {
                                Success(firstByType)
                            } else {
                                Failure(null, NoPaymentMeanError)
                            }
                        } else {
                            val first = paymentMeans.firstOrNull()
                            // With no card, any first mean is accepted, and an empty list ends in
                            // NoPaymentMeanError.
                            if (first != null) Success(first) else Failure(null, NoPaymentMeanError)
                        }
                    }
                    is Failure -> Failure(null, result.error)
                    else -> result
                }
                downstream.emit(paymentMeanResult)
            }

            // Maps the platform's accepted payment mean types to a single choice by count. 0 is an
            // error, 1 maps CARD, SEPA or GB to the same-named choice and anything else to an
            // error, and 2 or more give MULTIPLE without checking which types they are. Example:
            // [CARD, SEPA] gives MULTIPLE.
            5 -> {
                val downstream = owner as FlowCollector<Any?>
                val result = value as Result<*>
                val choiceResult = when (result) {
                    is Success<*> -> {
                        val types = (result.value as PlatformConfigResponse).acceptedPaymentMeanTypes
                        when (types.size) {
                            0 -> Failure(null, NoPaymentMeanTypeError)
                            1 -> when (types.first()) {
                                PaymentMeanType.CARD -> Success(PaymentMeanChoice.CARD)
                                PaymentMeanType.SEPA -> Success(PaymentMeanChoice.SEPA)
                                PaymentMeanType.GB -> Success(PaymentMeanChoice.GB)
                                else -> Failure(null, NoPaymentMeanTypeError)
                            }
                            else -> Success(PaymentMeanChoice.MULTIPLE)
                        }
                    }
                    is Failure -> Failure(null, result.error)
                    else -> result
                }
                downstream.emit(choiceResult)
            }

            // Checks whether a registration card's payment passed pre-authorisation. A null status
            // gives NotDeliveryCardError, either of the two accepted pre-auth statuses gives
            // Success(Unit), and every other status gives PaymentNotValidatedError.
            6 -> {
                val downstream = owner as FlowCollector<Any?>
                val result = value as Result<*>
                val cardResult = when (result) {
                    is Success<*> -> {
                        val registrationCard = result.value as RegistrationCard
                        if (registrationCard.status != null) {
                            val status = registrationCard.status
                            if (status != OrderStatus.PAYMENT_PREAUTH_VALIDATED &&
                                status != OrderStatus.PAYMENT_PRE_AUTH_ACCEPTED
                            ) {
                                Failure(null, PaymentNotValidatedError)
                            } else {
                                Success(Unit)
                            }
                        } else {
                            Failure(null, NotDeliveryCardError)
                        }
                    }
                    is Failure -> Failure(null, result.error)
                    else -> result
                }
                downstream.emit(cardResult)
            }

            // Emits Success(true) only when the order is PAYMENT_PRE_AUTH_ACCEPTED and already has
            // a delivery status. Example: status PAYMENT_PREAUTH_VALIDATED gives Success(false)
            // here, although selector 6 accepts that same status.
            7 -> {
                val downstream = owner as FlowCollector<Any?>
                val result = value as Result<*>
                val orderResult = when (result) {
                    is Success<*> -> {
                        val order = result.value as Order
                        Success(
                            order.status == OrderStatus.PAYMENT_PRE_AUTH_ACCEPTED &&
                                order.deliveryStatus != null,
                        )
                    }
                    is Failure -> Failure(null, result.error)
                    else -> result
                }
                downstream.emit(orderResult)
            }

            // Every Result is forwarded as received; the casts still require owner to be a
            // collector and value a Result.
            8 -> {
                val downstream = owner as FlowCollector<Any?>
                val result = value as Result<*>
                val reservationResult = when (result) {
                    is Success<*> -> result
                    is Failure -> result
                    else -> result
                }
                downstream.emit(reservationResult)
            }

            // Always emits a Pair whose second element is null. On success the flow's own value is
            // dropped and replaced by the payload session. Example: a Failure carrying
            // ReservationExpiredException becomes Failure(null, ReservationUnavailableError),
            // while any other error is kept unchanged.
            9 -> {
                val downstream = owner as FlowCollector<Any?>
                val result = value as Result<*>
                val sessionResult = when (result) {
                    is Success<*> -> Pair(Success(payload as PaymentSession), null)
                    is Failure -> {
                        val error = result.error
                        if (error is ReservationExpiredException) {
                            Pair(Failure(null, ReservationUnavailableError), null)
                        } else {
                            Pair(Failure(null, error), null)
                        }
                    }
                    else -> Pair(result, null)
                }
                downstream.emit(sessionResult)
            }

            // Emits true only when the Result is a Success whose Pair has a non-empty first
            // collection and the payload user's email is null or empty. Failures, other results
            // and empty collections all emit false.
            10 -> {
                val downstream = owner as FlowCollector<Any?>
                val result = value as Result<*>
                var emailMissing = false
                if (result is Success<*> && ((result.value as Pair<*, *>).first as Collection<*>).isNotEmpty()) {
                    // payload is cast to User only on this path, so a wrong payload goes unnoticed
                    // while the collection is empty.
                    emailMissing = (payload as User).contact?.email.isNullOrEmpty()
                }
                downstream.emit(emailMissing)
            }

            // Turns terms acceptance into Success(Unit) or a Failure. Unlike the other branches,
            // both failure cases carry Unit as their value instead of null.
            11 -> {
                val downstream = owner as FlowCollector<Any?>
                val result = value as Result<*>
                val termsResult = when (result) {
                    is Success<*> ->
                        if ((result.value as TermsAcceptance).accepted) {
                            Success(Unit)
                        } else {
                            Failure(Unit, TermsNotAcceptedError)
                        }
                    is Failure -> Failure(Unit, result.error)
                    else -> result
                }
                downstream.emit(termsResult)
            }

            // Here value is the calling code itself, not a Result, and owner is the view model.
            // Nothing is emitted downstream. The phone event is set before AccountLoading(false),
            // so observers get the data first.
            12 -> {
                val countryCallingCode = value as CountryCallingCode
                val viewModel = owner as AccountViewModel
                viewModel.messages.value = AccountPhoneLoaded(payload as String?, countryCallingCode)
                viewModel.messages.value = AccountLoading(false)
            }

            // A successful Result replaces the payload view model's locale. Any other Result keeps
            // the previous locale, and the list is rebuilt in both cases.
            14 -> {
                val downstream = owner as FlowCollector<Any?>
                val result = value as Result<*>
                if (result is Success<*>) {
                    (payload as CountrySelectionViewModel).locale = result.value as Locale
                }
                // The view model comes from payload here, because owner is the downstream
                // collector.
                val viewModel = payload as CountrySelectionViewModel
                val countryListUseCase = viewModel.countries
                val language = viewModel.locale.language
                // Builds one Locale per country code using the current language. Example: language
                // fr with countries [BE, CH] gives fr_BE and fr_CH.
                val locales = countryListUseCase.map { countryCode -> Locale(language, countryCode.toString()) }
                downstream.emit(locales)
            }

            else -> {
                // Selectors not matched above (13, 15 and up, and negative values) reach
                // handleResult, which requires value to be a Result; any other value throws here.
                handleResult(value as Result<*>)
            }
        }
    }

    /**
     * Applies a Result to view-model events by selector. Branch 13 and branches 15 to 28 each
     * handle one screen. The final else catches every other selector, which via emit means 29 and
     * above or negatives, and treats owner as the payment mean choice view model.
     */
    suspend fun handleResult(result: Result<*>) {
        when (selector) {
            // Success sets the prefix together with the payload string. Only the failure path sets
            // AccountLoading(false) in this branch.
            13 -> {
                if (result is Success<*>) {
                    (owner as AccountViewModel).messages.value =
                        AccountPrefixLoaded(
                            result.value as String?,
                            payload as String?,
                        )
                } else if (result is Failure) {
                    val viewModel = owner as AccountViewModel
                    // Converts the domain error into a string resource id that the error event
                    // carries.
                    val errorMessageId = ErrorMessageMapper.toMessageResId(result.error)

                    viewModel.messages.value =
                        AccountError(errorMessageId)

                    viewModel.messages.value =
                        AccountLoading(false)
                }
            }

            // Nothing is emitted; the outcome is stored in the Ref holder owner for the caller to
            // read after collection. Success keeps only IN_PROGRESS transactions, for example 3
            // transactions with 1 in progress give a list of 1. A Failure is rebuilt with a null
            // value.
            15 -> {
                // The bare cast lets the next line use owner as the Ref holder.
                owner as Ref.ObjectRef<Result<*>?>
                owner.element = when (result) {
                    is Success<*> ->
                        Success(
                            (result.value as List<*>).filter { (it as ChargeTransaction).transactionStatus == TransactionStatus.IN_PROGRESS },
                        )
                    is Failure ->
                        Failure(null, result.error)
                    else -> result
                }
            }

            // On success the user is saved to the cache before ProductSelected is set, so the
            // cache already holds the user when the selection event is set. ProductLoading(false)
            // is set after every outcome.
            16 -> {
                if (result is Success<*>) {
                    val viewModel = owner as ServiceProductViewModel
                    viewModel.saveUserCache.save(result.value as User)
                    viewModel.productEvents.value = ProductSelected(payload as ServiceProduct)
                } else if (result is Failure) {
                    val viewModel = owner as ServiceProductViewModel
                    viewModel.productEvents.value =
                        ProductError(
                            ErrorMessageMapper.toMessageResId(result.error),
                        )
                }
                (owner as ServiceProductViewModel).productEvents.value = ProductLoading(false)
            }

            // The success value is a status of the ErrorKind type imported as FavoriteStatus.
            17 -> {
                if (result is Success<*>) {
                    val updateStatus = result.value

                    // LOADING and ERROR leave the items untouched. Any other status marks the item
                    // whose id equals the payload as a favorite only when the status is ADDED, so
                    // every other status sets it to false. Only the first matching item changes,
                    // and no match changes nothing.
                    if (updateStatus != FavoriteStatus.LOADING && updateStatus != FavoriteStatus.ERROR) {
                        val itemId = payload as String?

                        (owner as FavoritesViewModel).favorites.find { (it as LocationFavoriteUiModel).id == itemId }?.run {
                            (this as LocationFavoriteUiModel).favorite = updateStatus == FavoriteStatus.ADDED
                        }
                    }

                    // The list is set again even when no item changed, followed by
                    // FavoritesLoading(false) for every outcome.
                    val viewModel = owner as FavoritesViewModel
                    viewModel.pending.value =
                        DisplayFavoritesList(
                            viewModel.favorites,
                        )
                } else if (result is Failure) {
                    val viewModel = owner as FavoritesViewModel
                    viewModel.pending.value =
                        FavoritesError(
                            ErrorMessageMapper.toMessageResId(result.error),
                        )
                }

                (owner as FavoritesViewModel).pending.value =
                    FavoritesLoading(false)
            }

            // A Failure or any non-Success result is shown as not a favorite instead of as an
            // error.
            18 -> {
                val isFavorite = when (result) {
                    is Success<*> -> result.value as Boolean
                    is Failure -> false
                    else -> false
                }

                val viewModel = owner as FavoriteViewModel
                val location = payload as Location
                // The location is stored on the view model before the state event is set, and a
                // new ui model is built each time.
                viewModel.location = location

                viewModel.events.value =
                    DisplayFavoriteState(
                        LocationFavoriteUiModel(location).also { it.favorite = isFavorite },
                    )
            }

            // PhoneViewModel is imported as the same AccountViewModel type as branch 13, so both
            // branches write the same messages holder but set different event types. As in 13,
            // only a failure sets PhoneLoading(false).
            19 -> {
                if (result is Success<*>) {
                    (owner as PhoneViewModel).messages.value =
                        PhonePrefixLoaded(
                            result.value as String?,
                            payload as String?,
                        )
                } else if (result is Failure) {
                    val viewModel = owner as PhoneViewModel
                    viewModel.messages.value =
                        PhoneError(
                            ErrorMessageMapper.toMessageResId(result.error),
                        )

                    viewModel.messages.value =
                        PhoneLoading(false)
                }
            }

            // Loads the profile form from the user. A failure sets ProfileError;
            // ProfileLoading(false) is set for every outcome.
            20 -> {
                val viewModel = owner as ProfileViewModel
                val countryCallingCode = payload as CountryCallingCode?
                val events = viewModel.events
                if (result is Success<*>) {
                    val currentUser = result.value as User?
                    viewModel.currentUser = currentUser
                    // Fields missing on the user are set to null, and accountType falls back to
                    // UNKNOWN. First and last names are not copied here.
                    viewModel.identity = viewModel.identity.copy(
                        accountType = currentUser?.identity?.accountType ?: AccountType.UNKNOWN,
                        companyName = currentUser?.identity?.companyName,
                        vatNumber = currentUser?.identity?.vatNumber,
                        taxiLicenseNumber = currentUser?.identity?.taxiLicenseNumber,
                        expiryDate = currentUser?.identity?.expiryDate,
                    )
                    val isEditMode = viewModel.isRegistrationFlow
                    // Name validity is computed from the names already on the view model, before
                    // they are overwritten from the user below.
                    events.value =
                        ProfileNameValidity(
                            SessionManager.isEmptyOrInvalid(viewModel.identity.firstName, isEditMode),
                            SessionManager.isEmptyOrInvalid(viewModel.identity.lastName, isEditMode),
                        )

                    // The same success value is cast again, this time as a non-null User.
                    val user = result.value as User
                    // Outside the purchase flow, fall back to the home address when no billing address is set
                    var address = user.billingAddress
                    val homeAddress = user.deliveryAddress
                    if (address == null && homeAddress != null && viewModel.previousPage != PreviousPage.PURCHASE_PAGE) {
                        address = homeAddress
                    }
                    // The address shown is the billing address, or the delivery address when the
                    // existing rule above applies.
                    viewModel.address = address

                    val identity = user.identity
                    if (identity != null) {
                        val updatedIdentity = viewModel.identity.copy(
                            firstName = identity.firstName,
                            lastName = identity.lastName,
                            companyName = identity.companyName,
                            vatNumber = identity.vatNumber,
                        )
                        viewModel.identity = updatedIdentity
                        val contact = user.contact
                        val email = contact?.email
                        viewModel.fallbackEmail = email
                        // Validity checks user.billingAddress, not the fallback, so an address
                        // taken from the delivery address leaves the form invalid. Empty strings
                        // count as present because only null is tested.
                        val isFormValid = identity.firstName != null &&
                            identity.lastName != null &&
                            contact?.email != null &&
                            user.billingAddress != null
                        viewModel.isFormValid = isFormValid
                        // Both flags get the same value, so the current and initial validity start
                        // out equal.
                        viewModel.isInitialFormValid = isFormValid
                        val currentAddress = viewModel.address
                        // DisplayProfile is set with postValue, while the validity and loading
                        // events around it are set through value directly.
                        events.postValue(
                            DisplayProfile(
                                updatedIdentity,
                                currentAddress,
                                email,
                                isFormValid,
                                currentAddress == homeAddress,
                                countryCallingCode,
                            ),
                        )
                    } else {
                        // With no identity on the user, the form is marked invalid and no email is
                        // shown, while the identity already on the view model is displayed.
                        viewModel.isFormValid = false
                        viewModel.isInitialFormValid = false
                        events.postValue(
                            DisplayProfile(
                                viewModel.identity,
                                address,
                                null,
                                false,
                                address == homeAddress,
                                countryCallingCode,
                            ),
                        )
                    }
                } else if (result is Failure) {
                    events.value =
                        ProfileError(
                            ErrorMessageMapper.toMessageResId(result.error),
                        )
                }
                events.value = ProfileLoading(false)
            }

            // On success the first element of the Pair is used as the payment mean, and
            // ProductLoad starts in viewModelScope. handleResult returns before that work
            // finishes, so loading is not cleared here on success.
            21 -> {
                if (result is Success<*>) {
                    val viewModel = owner as SubscriptionPaymentViewModel
                    val product = payload as ServiceProduct
                    val paymentMeanTypes = listOf(product)
                    val paymentMean = (result.value as Pair<*, *>).first as PaymentMean
                    if (paymentMean.defaultMean) {
                        // For a default mean the single-product list is passed as a mutable copy;
                        // otherwise the read-only list is passed.
                        val mutableTypes = paymentMeanTypes.toMutableList()
                        viewModel.viewModelScope.launch {
                            ProductLoad(viewModel, paymentMean, product, mutableTypes).run()
                        }
                    } else {
                        viewModel.viewModelScope.launch {
                            ProductLoad(viewModel, paymentMean, product, paymentMeanTypes).run()
                        }
                    }
                } else if (result is Failure) {
                    // A failure sets SubscriptionFailed before SubscriptionLoading(false).
                    val viewModel = owner as SubscriptionPaymentViewModel
                    viewModel.stateLiveData.value = SubscriptionFailed
                    viewModel.stateLiveData.value =
                        SubscriptionLoading(false)
                }
            }

            // For a successful mean that is neither SEPA nor GB, the saved card is shown. SEPA, GB
            // and every non-success result go to applyUserState instead.
            22 -> {
                if (result is Success<*>) {
                    val paymentMean = result.value as PaymentMean
                    val viewModel = owner as CardPaymentMeanViewModel
                    val type = paymentMean.type
                    val stateLiveData = viewModel.stateLiveData

                    if (type != PaymentMeanType.SEPA && type != PaymentMeanType.GB) {
                        val user = payload as User
                        // Validity drives three view-model fields at once. A VALID card is stored
                        // as the current payment mean and sets checkCardType and isLoading to
                        // true; any other validity sets both to false and keeps the previous mean.
                        val checkCardFromStripe = paymentMean.validity == ValidityStatus.VALID
                        if (checkCardFromStripe) {
                            viewModel.paymentMean = paymentMean
                        }
                        viewModel.checkCardType = checkCardFromStripe
                        viewModel.isLoading = checkCardFromStripe

                        val cardType = paymentMean.cardType
                        // The last argument is false only for DINERS or AMEX; a null card type
                        // counts as true.
                        stateLiveData.value =
                            DisplayRegisteredCard(
                                checkCardFromStripe,
                                paymentMean.alias,
                                paymentMean.expirationDate,
                                cardType == null || (cardType != CardType.DINERS && cardType != CardType.AMEX),
                            )

                        viewModel.cardForm = viewModel.cardForm.copy(cardType = paymentMean.cardType)

                        // The save checkbox shows only for a card that is not VALID, reached from
                        // the purchase page, whose user has no default PSP or one equal to the
                        // view model's provider. Example: an expired card on the purchase page
                        // with no default PSP shows it.
                        stateLiveData.value =
                            DisplaySaveBankCardCheckBox(
                                if (!checkCardFromStripe && viewModel.previousPage == PreviousPage.PURCHASE_PAGE) {
                                    val preferences = user.preferences
                                    preferences?.defaultPsp == null || preferences?.defaultPsp == viewModel.pspProvider
                                } else {
                                    false
                                },
                            )

                        // Fields are editable only when the card is not VALID and the previous
                        // page is not the purchase page.
                        stateLiveData.value =
                            FieldEnabledEvent(
                                !(checkCardFromStripe || viewModel.previousPage == PreviousPage.PURCHASE_PAGE),
                            )

                        // Validation is recomputed after cardForm takes the card type, so it sees
                        // the new value.
                        viewModel.updateValidationState()
                    } else {
                        stateLiveData.value = DismissLoading.INSTANCE
                        CardPaymentMeanViewModel.applyUserState(viewModel, payload as User)
                    }
                } else {
                    CardPaymentMeanViewModel.applyUserState(owner as CardPaymentMeanViewModel, payload as User)
                }
            }

            // The previous event is replaced by CardEventNone before the outcome is set.
            23 -> {
                val viewModel = owner as ChargingViewModel
                viewModel.pending.value = CardEventNone.INSTANCE
                val enabled = viewModel.pending
                if (result is Success<*>) {
                    // The success value is never read. The user counts as connected only when the
                    // stored bank card has a non-empty holder name; otherwise UnconnectedUser
                    // carries the payload string.
                    val name = viewModel.paymentInfo?.bankCard?.cardHolder
                    val event =
                        if (name != null && name.length != 0) {
                            ConnectedUser
                        } else {
                            UnconnectedUser(
                                payload as String?,
                                null,
                                false,
                            )
                        }

                    enabled.value =
                        DisplayUserState(event)
                } else if (result is Failure) {
                    // Every failure is reported as MissingPaymentInfoError, whatever error the
                    // Result carried.
                    enabled.value =
                        ChargingError(
                            ErrorMessageMapper.toMessageResId(MissingPaymentInfoError),
                        )
                }
            }

            // On success the payload address becomes the original address and is checked for
            // changes, then the user is saved and name editing is enabled. AddressLoading(false)
            // follows every outcome.
            24 -> {
                if (result is Success<*>) {
                    val viewModel = owner as EditAddressViewModel
                    val address = payload as Address?
                    viewModel.originalAddress = address
                    viewModel.checkAddressChanged(address)

                    viewModel.saveUser.save(result.value as User)

                    viewModel.pending.value = EnableEditNameState(true, true)
                } else if (result is Failure) {
                    val viewModel = owner as EditAddressViewModel
                    viewModel.pending.value =
                        AddressError(
                            ErrorMessageMapper.toMessageResId(result.error),
                        )
                }

                (owner as EditAddressViewModel).pending.value =
                    AddressLoading(false)
            }

            // PaymentMeanDeletionLoading(false) is set first, so it comes before the outcome
            // event.
            25 -> {
                val viewModel = owner as PaymentMeanDetailsViewModel
                viewModel.messages.value = PaymentMeanDeletionLoading(false)
                val pending = viewModel.messages

                if (result is Success<*>) {
                    // The special event is set only when the result is true and the payload mean
                    // is the default. Example: true with a non-default mean, or false with the
                    // default mean, both ask for confirmation with the mean's id.
                    if (result.value as Boolean && (payload as PaymentMean).defaultMean) {
                        pending.value = DefaultPaymentMeanDeletion
                    } else {
                        pending.value = DisplayConfirmCardDeletion((payload as PaymentMean).id)
                    }
                } else if (result is Failure) {
                    pending.value =
                        PaymentMeanDeletionError(
                            ErrorMessageMapper.toMessageResId(result.error),
                        )
                }
            }

            // Fills the profile screen. BUSINESS shows VAT and company name, while ORGANIZATION
            // and LICENSEDDRIVER both show the taxi licence and expiry date. Other types show
            // neither.
            26 -> {
                if (result is Success<*>) {
                    val viewModel = owner as UserProfileViewModel
                    val user = result.value as User?
                    viewModel.currentUser = user
                    val identity = user?.identity
                    val accountType = identity?.accountType ?: AccountType.UNKNOWN
                    val pending = viewModel.enabledState

                    if (accountType == AccountType.BUSINESS ||
                        accountType == AccountType.ORGANIZATION ||
                        accountType == AccountType.LICENSEDDRIVER
                    ) {
                        if (identity?.accountType == AccountType.BUSINESS) {
                            pending.value =
                                DisplayBusinessInfo(
                                    identity.vatNumber,
                                    identity.companyName,
                                )
                        } else {
                            pending.value =
                                DisplayDriverInfo(
                                    identity?.taxiLicenseNumber,
                                    identity?.expiryDate,
                                )
                        }
                    }

                    // Name validity is read back from currentUser, which the line above has just
                    // set.
                    val isEditMode = viewModel.isEditMode
                    pending.value =
                        UserNameValidity(
                            SessionManager.isEmptyOrInvalid(viewModel.currentUser?.identity?.firstName, isEditMode),
                            SessionManager.isEmptyOrInvalid(viewModel.currentUser?.identity?.lastName, isEditMode),
                        )
                } else if (result is Failure) {
                    val viewModel = owner as UserProfileViewModel
                    viewModel.enabledState.value =
                        UserProfileError(
                            ErrorMessageMapper.toMessageResId(result.error),
                        )
                }

                // This runs for every outcome, so after a failure it shows whatever currentUser
                // already held. With none, every field is null and deletionRequested is false.
                val viewModel = owner as UserProfileViewModel
                val countryCallingCode = payload as CountryCallingCode?
                val user = viewModel.currentUser
                viewModel.enabledState.value =
                    DisplayUserProfile(
                        user?.identity?.firstName,
                        user?.identity?.lastName,
                        user?.contact?.email,
                        countryCallingCode,
                        user?.deletionRequested ?: false,
                    )

                // UserProfileLoading(false) is set last, after the profile event.
                viewModel.enabledState.value =
                    UserProfileLoading(false)
            }

            // Here owner holds the invoice identifier and payload the view model, the reverse of
            // most branches.
            27 -> {
                if (result is Success<*>) {
                    // The file name wraps the owner string. Example: owner 42 gives Invoice42.pdf,
                    // and a null owner gives Invoicenull.pdf through string templating.
                    val fileName = "Invoice${owner as String?}.pdf"
                    val viewModel = payload as DocumentsViewModel
                    viewModel.events.value =
                        CreateFile(
                            result.value as String?,
                            fileName,
                        )

                    // Both success and failure end with DocumentLoading(false), after the file or
                    // error event.
                    viewModel.events.value =
                        DocumentLoading(false)
                } else if (result is Failure) {
                    val viewModel = payload as DocumentsViewModel
                    viewModel.events.value =
                        DocumentError(
                            ErrorMessageMapper.toMessageResId(result.error),
                        )

                    viewModel.events.value =
                        DocumentLoading(false)
                }
            }

            // On success the invoice opens with the result string and the payload string. Only the
            // failure path sets InvoiceLoading(false).
            28 -> {
                if (result is Success<*>) {
                    (owner as InvoicesViewModel).events.value =
                        OpenInvoice(
                            result.value as String?,
                            payload as String?,
                        )
                } else if (result is Failure) {
                    val viewModel = owner as InvoicesViewModel
                    viewModel.events.value =
                        InvoiceError(
                            ErrorMessageMapper.toMessageResId(result.error),
                        )

                    viewModel.events.value =
                        InvoiceLoading(false)
                }
            }

            else -> {
                // Loading is cleared first. A non-null success value allows subscription only for
                // a SEPA or GB payload type, and any other type sets no further event.
                val viewModel = owner as PaymentMeanChoiceViewModel
                viewModel.stateLiveData.value = PaymentMeanChoiceLoading(false)
                val events = viewModel.stateLiveData
                if (result is Success<*>) {
                    if (result.value != null) {
                        val type = payload as PaymentMeanType?
                        if (type == PaymentMeanType.SEPA) {
                            events.value = SepaSubscriptionAllowed
                        } else if (type == PaymentMeanType.GB) {
                            events.value = GbSubscriptionAllowed
                        }
                    } else {
                        // A null success value means the subscription is reserved, shown through a
                        // fixed string resource.
                        events.value =
                            SubscriptionReserved(R.string.fragment_profile_payment_mean_add_subscription_reserved)
                    }
                } else if (result is Failure) {
                    // Failures are mapped to a message id like the other branches.
                    events.value =
                        PaymentMeanChoiceError(
                            ErrorMessageMapper.toMessageResId(result.error),
                        )
                }
            }
        }
    }
}
