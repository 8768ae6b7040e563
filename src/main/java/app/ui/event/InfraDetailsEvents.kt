// Written from its callers (app/infra/InfraDetailsEventLambda.kt: the location / charging-point details screen, job M5).
package app.ui.event

import app.charging.uimodel.LocationUiModel
import app.charging.uimodel.PurchaseData
import app.error.ErrorKind
import com.draririo.ev.msp.domain.models.ReferenceReservation

data class LocationLoaded(@JvmField val location: LocationUiModel) : ErrorMessageEvent2()

data class ShowErrorSnackbar(@JvmField val kind: ErrorKind, @JvmField val messageId: Int) : ErrorMessageEvent2()

/** result: the location's reservation settings and whether the user holds a badge. */
data class ReservationSettingsLoaded(@JvmField val result: Pair<ReferenceReservation?, Boolean>) : ErrorMessageEvent2()

data class NavigateToPaymentInformation(@JvmField val purchaseData: PurchaseData) : ErrorMessageEvent2()

data class NavigateToSubscriptionChoice(@JvmField val purchaseData: PurchaseData) : ErrorMessageEvent2()

/** location: the id handed on to the sign-in screen (MultiActionLambda2 kind 16). */
data class RequireSignIn(@JvmField val location: String?) : ErrorMessageEvent2()

data class ShowLocationOnMap(@JvmField val location: LocationUiModel) : ScreenEvent()

data class ScrollToPosition(@JvmField val position: Int) : ProductEvent()
