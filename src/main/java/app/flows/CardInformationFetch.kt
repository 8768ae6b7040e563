/*
 * Suspends to fetch card information for one card id through the repository api.
 */
package app.flows

suspend fun CardInformationFetch(
    cardRepository: AccountRepository,
    cardId: String
)= cardRepository.api.getCardInformation(cardId = cardId)
