// Written from its callers (app/infra/InfraDetailsEventLambda.kt: the location / charging-point details screen).
package app.ui.event

import app.charging.uimodel.LocationUiModel
import app.charging.uimodel.PurchaseData
import app.error.ErrorKind
import com.draririo.ev.msp.domain.models.ReferenceReservation

/**
 * Open so DisplayLocationDetail can subclass it, which means a check for LocationLoaded also
 * matches that name. Not a data class, so equality is by identity.
 */
open class LocationLoaded(@JvmField val location: LocationUiModel) : ErrorMessageEvent2()

/** The name app/viewmodel/LoadLocationsSuspend gives the same event. */
class DisplayLocationDetail(location: LocationUiModel) : LocationLoaded(location)

/**
 * Open for DisplayFavoriteMessage, which a ShowErrorSnackbar check also matches; kind and
 * messageId pass through unchanged.
 */
open class ShowErrorSnackbar(@JvmField val kind: ErrorKind, @JvmField val messageId: Int) : ErrorMessageEvent2()

/** The name app/viewmodel/PaymentEventCollector gives the same event (a favourite added or removed). */
class DisplayFavoriteMessage(kind: ErrorKind, messageId: Int) : ShowErrorSnackbar(kind, messageId)

/** result: the location's reservation settings and whether the user holds a badge. */
open class ReservationSettingsLoaded(@JvmField val result: Pair<ReferenceReservation?, Boolean>) : ErrorMessageEvent2()

/** The name app/viewmodel/ReservationLambda gives the same event. */
class ReservationEvent(result: Pair<ReferenceReservation?, Boolean>) : ReservationSettingsLoaded(result)

/**
 * A data class, so equal purchaseData makes equal events. It and NavigateToSubscriptionChoice
 * carry the same data and differ only in type, which is all a receiver can use to tell them apart.
 */
data class NavigateToPaymentInformation(@JvmField val purchaseData: PurchaseData) : ErrorMessageEvent2()

data class NavigateToSubscriptionChoice(@JvmField val purchaseData: PurchaseData) : ErrorMessageEvent2()

/** location: the id handed on to the sign-in screen (MultiActionLambda2 kind 16). */
open class RequireSignIn(@JvmField val location: String?) : ErrorMessageEvent2()

/** The name app/viewmodel/TokenCheckCoroutine gives the same event (a favourite toggled while not signed in). */
class DisplayTokenEvent(location: String?) : RequireSignIn(location)

/**
 * Extends ScreenEvent, not ErrorMessageEvent2, so a receiver typed on ErrorMessageEvent2 never
 * matches it.
 */
data class ShowLocationOnMap(@JvmField val location: LocationUiModel) : ScreenEvent()

/**
 * Also outside ErrorMessageEvent2: a ProductEvent holding only the position, compared by value.
 */
data class ScrollToPosition(@JvmField val position: Int) : ProductEvent()

/** The screen's loading state, under the names AccountViewModel2's loaders give it (SyncSessionCoroutine, LoadLocationsSuspend). */
open class InfraLoading(@JvmField val isLoading: Boolean) : ErrorMessageEvent2()

/**
 * Adds nothing to InfraLoading. Matching InfraLoading catches both subclasses, while matching one
 * name misses the other.
 */
class DisplayLoadingState(isLoading: Boolean) : InfraLoading(isLoading)

class LoadingLocationFlag(isLoading: Boolean) : InfraLoading(isLoading)
