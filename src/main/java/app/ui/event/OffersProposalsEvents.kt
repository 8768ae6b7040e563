// Written from its callers: OffersProposalsNavigator posts the two choices of the offer proposal (its EventOne / EventTwo),
// FragmentEventHandler kind 4 turns them into navigation.
package app.ui.event

/**
 * Sealed, so a when that handles both objects below is exhaustive and needs no else branch.
 */
sealed class OffersProposalsEvent

/** "Good idea": go on to the offer selection. */
object OffersProposalsShowOffers : OffersProposalsEvent()

/** "No thanks": the declined confirmation page. */
object OffersProposalsDenied : OffersProposalsEvent()
