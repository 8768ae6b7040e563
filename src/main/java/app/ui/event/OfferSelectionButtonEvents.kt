// Written from their caller (app/ui3/OfferSelectionAction: kind 1 is the deny button's tap, kind 2 the details button's tap).
package app.ui.event

/** The deny button was tapped. */
object OfferAcceptEvent : FilterEvent()

/** The offer-details button was tapped. */
object OfferDenyEvent : FilterEvent()

/** Written from its callers (FragmentEventHandler kind 3): the deny was confirmed; the screen shows the "declined" page. */
object OfferSelectionDenied : FilterEvent()
