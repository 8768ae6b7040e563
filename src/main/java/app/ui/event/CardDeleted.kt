// Written from its callers (PaymentMeansEventHandler shows the "card deleted" message for it; FetchDetailsCoroutine posts it).
package app.ui.event

/**
 * A data-free singleton among the CardEvents, matched by identity.
 */
object CardDeleted : CardEvent()
