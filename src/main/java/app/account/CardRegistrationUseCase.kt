/*
 * Registers a bank card: the user information flow is fetched, and each of its results is passed
 * to RegisterCardLambda with the card and token, whose flows are collected one after another.
 */
package app.account

import app.domain.BankCard
import app.repository.AccountRepository
import app.repository.UserInformationRepository
import kotlinx.coroutines.flow.flatMapConcat

class CardRegistrationUseCase(
    val accountRepository: AccountRepository,
    val userInformationRepository: UserInformationRepository,
    val saveBankCardInformation: UserFetchHolder,
) {
    suspend fun saveCard(
        bankCard: BankCard,
        cardToken: String,
    ) = accountRepository.fetchUserInformation().flatMapConcat(
        RegisterCardLambda(this, bankCard, cardToken)::invoke
    )
}
