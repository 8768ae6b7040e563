// Written from its callers (OfferSelectionFragment posts it when back is pressed after a purchase/profile/offer-change page).
package events

import app.ui.event.FilterEvent

/**
 * A singleton FilterEvent with no data, so every post is identical.
 */
object NavigateToHomeEvent : FilterEvent()
