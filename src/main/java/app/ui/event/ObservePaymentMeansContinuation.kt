// Written from its caller (HomeStateHandler binds the home location sheet to it): a location to show in the sheet.
package app.ui.event

import app.charging.uimodel.LocationUiModel

/**
 * A data class, so equal LocationUiModel values give equal events.
 */
data class ObservePaymentMeansContinuation(@JvmField val location: LocationUiModel)
