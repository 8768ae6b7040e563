// Written from their callers (app/ui3/PaymentUiEventHandler kind 0 and PaymentBaseFragment, which read the payment page's state
// events; PaymentViewModel3 posts CardFormValid / DisplaySaveBankCardCheckBox / PageOriginEvent for the same screen states).
package app.ui.event

import android.net.Uri
import app.charging.uimodel.ServiceProductUiModel
import com.draririo.ev.msp.domain.models.product.Price

/** What the payment page's state stream carries (PaymentViewModel3.stateLiveData): any of the events below. */
typealias PaymentUiEvent = Any

/** The card form is complete: Pay may be tapped. */
typealias SetSubmitEnabled = CardFormValid

/** Whether saving the card may be offered. */
typealias SetSaveCardVisibility = DisplaySaveBankCardCheckBox

/** The page was opened from a registered flow (not the anonymous purchase page): the consent to keep the card shows. */
typealias SaveCardConsent = PageOriginEvent


/** Loading on or off (PaymentBaseFragment posts it around a term's document fetch). */
typealias ShowLoading = LoadingStateEvent

/**
 * LoadingStateEvent is the class and ShowLoading only its Kotlin alias, so both names match the
 * same events while Java code sees only LoadingStateEvent. Like PageOriginEvent and the rest of
 * this file it extends ErrorEvent2, yet PaymentUiEvent is Any, so a when over the state stream's
 * values needs an else branch. Not a data class, so equal isLoading values do not make equal
 * events.
 */
class LoadingStateEvent(@JvmField val isLoading: Boolean) : ErrorEvent2()

/** The document of a term was written to [uri]. */
class FileSavedEvent(@JvmField val uri: Uri) : ErrorEvent2()

/** The offer the page pays for (subscription flows); PaymentUiEventHandler reads it as UpdatePrice: the offer's price. */
class ServiceProductLoadedEvent(@JvmField val uiModel: ServiceProductUiModel) : ErrorEvent2() {
    /** The offer's price in currency units, as the ui model holds it (ServiceProductUiModel divides the served cents). */
    val price: Price get() = Price(uiModel.price.toDouble(), uiModel.priceUnit, null)
}

/** The card-details switch was turned on. */
object ShowCardDetails : ErrorEvent2()

/** No saved payment mean can pay this: the user is asked to add one. */
object ShowAddPaymentDialog : ErrorEvent2()

/** The consent box must be ticked / was ticked. */
object ShowCheckboxError : ErrorEvent2()
/**
 * The counterpart of ShowCheckboxError. Both are objects, so each is matched by identity and
 * carries no data.
 */
object HideCheckboxError : ErrorEvent2()

/** A voucher applies: the price gives way to the voucher's hint. */
object ShowVoucherInfo : ErrorEvent2()

/** A card other than Maestro: the save-card hint hides. */
object ClearCheckbox : ErrorEvent2()

/** The voucher was accepted. */
object ClearVoucherError : ErrorEvent2()

/**
 * Not a data class, so two events with the same isVisible are not equal; the flag alone decides
 * whether the voucher shows.
 */
class SetVoucherVisible(@JvmField val isVisible: Boolean) : ErrorEvent2()

/** The offer's price shown on the page: the offer loaded (one event under two names). */
typealias UpdatePrice = ServiceProductLoadedEvent

/** The terms to accept for this payment arrived. */
class UpdateTerms(@JvmField val terms: List<*>) : ErrorEvent2()
