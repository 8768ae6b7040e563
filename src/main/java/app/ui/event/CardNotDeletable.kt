// Written from its callers (PaymentMeansEventHandler shows fragment_delete_card_not_deletable for it; FetchDetailsCoroutine posts it).
package app.ui.event

/**
 * A data-free CardEvent singleton, matched by identity.
 */
object CardNotDeletable : CardEvent()
