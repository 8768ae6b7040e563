// Written from its callers (members of app.repository.AccountRepository that app/account use cases call and for which no
// first-commit suspend lambda of app/sync is left): UserAccountRepositoryImpl hands them to the first-commit flows of app/flows,
// on the IO dispatcher as its other members do, each value as a Success and an exception as one Failure.
package app.sync

import app.domain.BacsMandateInformation
import app.domain.IbanMandateInformation
import app.domain.MandateActivationData
import app.domain.OperationType
import app.emsp.model.ActivationData
import app.emsp.model.BankCardRegistration
import app.emsp.model.CardInformation
import app.emsp.model.EmspCustomer
import app.error.UnknownError
import app.flows.CardInformationFlow
import com.draririo.ev.msp.domain.models.CardType
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.product.Currency
import app.flows.AccountRepository
import app.flows.ActivateMandate
import app.flows.MandateRedirectFlow
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/** The SEPA mandate of the user, submitted by MandateRedirectFlow: Success(its activation data), or Failure. */
internal suspend fun UserAccountRepositoryImpl.submitIbanMandate(userId: String, mandate: IbanMandateInformation): Flow<Result<MandateActivationData>> =
    withContext(Dispatchers.IO) {
        MandateRedirectFlow(remoteSource as AccountRepository, userId, mandate)()
            .map<MandateActivationData, Result<MandateActivationData>> { Success(it) }
            .catch { emit(Failure(null, it)) }
    }

/** The BACS mandate of the user, submitted by ActivateMandate: Success(its activation data), or Failure. */
internal suspend fun UserAccountRepositoryImpl.submitBacsMandate(userId: String, mandate: BacsMandateInformation): Flow<Result<MandateActivationData>> =
    withContext(Dispatchers.IO) {
        ActivateMandate(remoteSource as AccountRepository, userId, mandate)()
            .map<MandateActivationData, Result<MandateActivationData>> { Success(it) }
            .catch { emit(Failure(null, it)) }
    }

/** The registration of a new card for [userId] (payment-card chain, CreateAccountLambda): the signed-in user as the customer, a
 *  customer-initiated first payment that returns to the app's 3-D Secure address; Failure(UnknownError) when no user is cached. */
internal suspend fun UserAccountRepositoryImpl.addCard(userId: String, currency: Currency, accountType: AccountType, cardType: CardType?): Flow<Result<BankCardRegistration>> =
    flowOf(
        userInformationRepository.getCachedUser()?.let { user ->
            val identity = user.identity
            Success(
                BankCardRegistration(
                    currency,
                    EmspCustomer(userId, null, identity?.firstName, identity?.lastName, user.contact?.email, identity?.countryOfResidence,
                        identity?.companyName, identity?.vatNumber, accountType, null),
                    null, true, ActivationData(OperationType.CIT, null, "app://redirect.example", null, null), null, null,
                )
            )
        } ?: Failure(null, UnknownError)
    )

/** Registers the card of [registration] (its registration data carries [cardToken]) through the first-commit CardInformationFlow
 *  (AccountApi.registerBankCard): Success(the saved card), or Failure. */
internal suspend fun UserAccountRepositoryImpl.registerCard(registration: BankCardRegistration, cardToken: String): Flow<Result<CardInformation>> =
    withContext(Dispatchers.IO) {
        CardInformationFlow(remoteSource as AccountRepository, registration).asFlow()
            .map<CardInformation, Result<CardInformation>> { Success(it) }
            .catch { emit(Failure(null, it)) }
    }
