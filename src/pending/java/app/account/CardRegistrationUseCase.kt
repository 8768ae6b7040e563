package app.account

import app.domain.BankCard
import app.repository.AccountRepository
import app.repository.Logger2

/**
 * Entry point for saving a card: it fetches the user first, then RegisterCardLambda does the save.
 */
class CardRegistrationUseCase(
    val accountRepository: AccountRepository,
    val userInformationRepository: Logger2,
    val saveBankCardInformation: UserFetchHolder,
) {
    suspend fun saveCard(
        bankCard: BankCard,
        cardToken: String,
    ) = c0.a_2.t(
        accountRepository.fetchUserInformation(),
        RegisterCardLambda(this, bankCard, cardToken)
    )
}
