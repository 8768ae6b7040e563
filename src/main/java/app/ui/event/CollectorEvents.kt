// Written from their callers: the screen events that app/ui/state/StateCollector posts to the view models' LiveData (and the screens' handlers read).
@file:Suppress("unused")

package app.ui.event

import com.draririo.ev.msp.slms.R

/** A flagged action (deletion request) went through. */
object ActionSucceeded

/**
 * As a data class, its equality, hashCode and copy use only isLoading.
 */
data class DisplayAddressLoading(@JvmField val isLoading: Boolean)

/** The user's contracts; [pending] when none is shown yet while the account is still syncing. */
data class DisplayContracts(@JvmField val contracts: List<*>, @JvmField val pending: Boolean, @JvmField val handlingErrors: Boolean)

/**
 * Only isLoading takes part in equality, so two events with the same flag are equal.
 */
data class DisplayContractsLoading(@JvmField val isLoading: Boolean)

/**
 * documents is List<*>, so the reader casts each entry.
 */
data class DisplayDocuments2(@JvmField val documents: List<*>)

/**
 * Code3, Code4 and Code5 have the same shape but are distinct types, so an is check tells apart
 * whose error arrived; the id is nullable.
 */
data class DisplayErrorMessageCode3(@JvmField val errorMessageId: Int?)

data class DisplayErrorMessageCode4(@JvmField val errorMessageId: Int?)

data class DisplayErrorMessageCode5(@JvmField val errorMessageId: Int?)

/**
 * provider is Any?, so the reader casts it to what it expects.
 */
data class DisplayInfraType(@JvmField val provider: Any?)

/**
 * DisplayLoadingOverlay5, 6, 7, 9 and 10 each hold one Boolean; they differ only by type, so each
 * handler matches its own class.
 */
data class DisplayLoadingOverlay5(@JvmField val isLoading: Boolean)

data class DisplayLoadingOverlay6(@JvmField val isLoading: Boolean)

data class DisplayLoadingOverlay7(@JvmField val isLoading: Boolean)

/** The user shown on the charge screen without an account. */
data class DisplayLoadingOverlay8(@JvmField val user: Any?)

data class DisplayLoadingOverlay9(@JvmField val isLoading: Boolean)

data class DisplayLoadingOverlay10(@JvmField val isLoading: Boolean)

/**
 * It carries a nullable string resource id, not a Boolean.
 */
data class DisplayLoadingStatus2(@JvmField val errorMessageId: Int?)

/**
 * Same shape as DisplayLoadingStatus2 but a distinct type, so an is check separates them.
 */
data class DisplayLoadingStatus3(@JvmField val errorMessageId: Int?)

/** One more page of items. */
data class DisplayLoadingStatus4(@JvmField val items: List<*>)

/**
 * A loading flag alone; equal whenever the flags match.
 */
data class DisplayMandateLoading(@JvmField val isLoading: Boolean)

/** The outcome of a favourite change and the message that tells it. */
data class DisplayMessage(@JvmField val status: Any?, @JvmField val messageId: Int)

/**
 * Holds a loading flag and a nullable string resource id; all three of equals, hashCode and copy
 * use both fields.
 */
data class DisplayPaymentLoading(@JvmField val isLoading: Boolean, @JvmField val messageRes: Int?)

/** The position of the default payment mean among the accepted types. */
data class DisplayPaymentMean(@JvmField val index: Int)

/**
 * A nullable message id, so handlers must allow for there being no id.
 */
data class DisplayPaymentMeanListError(@JvmField val errorMessageId: Int?)

/**
 * A loading flag for the payment mean list, compared by value.
 */
data class DisplayPaymentMeanListLoading(@JvmField val isLoading: Boolean)

/**
 * A nullable message id for the payment means, a type distinct from the list's error.
 */
data class DisplayPaymentMeansError(@JvmField val errorMessageId: Int?)

/**
 * A loading flag alone, compared by value.
 */
data class DisplayProductLoading(@JvmField val isLoading: Boolean)

/**
 * settings is List<*>, so the reader casts each entry.
 */
data class DisplaySettings(@JvmField val settings: List<*>)

/**
 * A nullable message id, so the reader must allow for null.
 */
data class DisplayTransactionsError(@JvmField val errorMessageId: Int?)

/**
 * A loading flag alone, compared by value.
 */
data class DisplayTransactionsLoading(@JvmField val isLoading: Boolean)

/**
 * messageRes defaults to the generic technical error string, so ErrorEvent() with no argument
 * shows that message.
 */
data class ErrorEvent(@JvmField val messageRes: Int = R.string.technical_error_message)

/** The sign-in result's message (StateCollector kind 13 posts it under this name, LoginEventHandler reads it as ErrorEvent). */
typealias ErrorMessageId = ErrorEvent

/**
 * A nullable message id; equal when the ids match, null included.
 */
data class ErrorState(@JvmField val messageId: Int?)

/**
 * The bare companion object is a separate value of type LoadingEvent2.Companion, so it never
 * passes an is LoadingEvent2 check; a handler has to test for the companion itself.
 */
data class LoadingEvent2(@JvmField val loading: Boolean) {
    /** Posted as is (the class's companion) when an account deletion was requested. */
    companion object
}

/**
 * A loading flag alone, compared by value.
 */
data class LoadingEvent4(@JvmField val isLoading: Boolean)

/**
 * Implements AccountTypeUiEvent so the account-type screen's stream can carry it.
 */
data class LoadingState(@JvmField val isLoading: Boolean) : AccountTypeUiEvent {
    /**
     * loading and state both just read isLoading; they take no part in equals, hashCode or copy,
     * which use only the constructor property.
     */
    val loading: Boolean get() = isLoading
    val state: Boolean get() = isLoading
}

/**
 * A loading flag alone, compared by value.
 */
data class LoadingState3(@JvmField val isLoading: Boolean)

/** The places to locate; the screen asks for the device location. */
data class RequestLocation(@JvmField val places: List<*>)

/**
 * A nullable message id for a failed reset, while ResetPasswordSuccess below carries nothing.
 */
data class ResetPasswordFailure(@JvmField val errorMessageId: Int?)

/**
 * A data-free singleton, matched by identity.
 */
object ResetPasswordSuccess

/**
 * A data-free singleton, matched by identity.
 */
object ShowEmptyAddress

/**
 * address is Any?, so the reader casts it to the address type it expects.
 */
data class UpdateAddressAction(@JvmField val address: Any?)

// The sign-in screen's events (LoginEventHandler reads them; AccountCollector and LoginFragment post them).

/** Signed in: open the map. */
object MapNavigationEvent

/** Signed in with an e-mail not yet confirmed. */
object CheckEmailEvent

/** Signed in without an account type yet. */
object AccountTypeEvent

/** The remembered e-mail to fill in, or null. */
data class EmailFilledEvent(@JvmField val email: String?)

/** A billing document of the invoices list was tapped (row or download button). */
data class InvoiceItemSelectedEvent(@JvmField val item: app.documents.InvoiceItem)

/** The language screen is loading or not (StateCollector kind 12 posts it; the language screen's handler reads isLoading). */
data class LanguageLoading(@JvmField val isLoading: Boolean) : LanguageEvent()

// The account-type screen's events (AccountTypeSelectionObserver reads them; the sign-up view model's collectors post them).

/** An event of the account-type screen. */
interface AccountTypeUiEvent

/** The account types to offer. */
data class TypesLoaded(@JvmField val types: List<Any?>) : AccountTypeUiEvent

/** The account type was saved: show the success page. */
object GoToSuccess : AccountTypeUiEvent

/** No forced offer: show the offers proposals. */
object GoToOffersProposals : AccountTypeUiEvent

/** Back to the welcome page. */
object GoToWelcome : AccountTypeUiEvent

/** Go on with the chosen account type. */
data class SelectAccountType(@JvmField val accountType: com.draririo.ev.msp.domain.models.account.AccountType) : AccountTypeUiEvent

/** Ask the user to confirm the personal account type. */
object ShowConfirmDialog : AccountTypeUiEvent

/** A message (string resource) to show, or null for none. */
data class ShowMessageResAccount(@JvmField val messageRes: Int?) : AccountTypeUiEvent
