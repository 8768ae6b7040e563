// Written from its callers (members of app.repository.AccountRepository that app/account use cases call and for which no
// first-commit suspend lambda of app/sync is left): UserAccountRepositoryImpl hands them to the first-commit flows of app/flows,
// on the IO dispatcher as its other members do, each value as a Success and an exception as one Failure.
package app.sync

import app.domain.BacsMandateInformation
import app.domain.IbanMandateInformation
import app.domain.MandateActivationData
import app.emsp.model.BankCardRegistration
import app.emsp.model.CardInformation
import app.flows.registerBankCardContinuation
import com.draririo.ev.msp.domain.models.CardType
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.product.Currency
import app.flows.AccountRepository
import app.flows.ActivateMandate
import app.flows.MandateRedirectFlow
import app.result.Failure
import app.result.Loading
import app.result.Result
import app.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/** The SEPA mandate of the user, submitted by MandateRedirectFlow: Success(its activation data), or Failure. */
internal suspend fun UserAccountRepositoryImpl.submitIbanMandate(userId: String, mandate: IbanMandateInformation): Flow<Result<MandateActivationData>> =
    withContext(Dispatchers.IO) {
        // withContext covers only building the flow; the mandate call runs when the returned flow
        // is collected, in the collector's context unless the flow sets its own. The explicit map
        // types widen each item to Result so that catch can emit a Failure, which ends the flow
        // after an exception.
        MandateRedirectFlow(remoteSource as AccountRepository, userId, mandate)()
            .map<MandateActivationData, Result<MandateActivationData>> { Success(it) }
            .catch { emit(Failure(null, it)) }
    }

/** The BACS mandate of the user, submitted by ActivateMandate: Success(its activation data), or Failure. */
internal suspend fun UserAccountRepositoryImpl.submitBacsMandate(userId: String, mandate: BacsMandateInformation): Flow<Result<MandateActivationData>> =
    withContext(Dispatchers.IO) {
        // Same shape as the SEPA submission: one Success per activation data, and any exception
        // from the call becomes one Failure with no error type.
        ActivateMandate(remoteSource as AccountRepository, userId, mandate)()
            .map<MandateActivationData, Result<MandateActivationData>> { Success(it) }
            .catch { emit(Failure(null, it)) }
    }

/** Opens a card registration for [userId] at the backend (RegisterBankCardContinuation): Success(the registration, with its
 *  tokenizer page and activation data), or Failure. */
internal suspend fun UserAccountRepositoryImpl.addCard(userId: String, currency: Currency, accountType: AccountType, cardType: CardType?): Flow<Result<BankCardRegistration>> =
    withContext(Dispatchers.IO) {
        // requireNotNull makes a null cardType throw IllegalArgumentException inside the flow
        // builder, so the caller gets a Failure on collection rather than an exception from the
        // call. The flow wrapper also holds back the registration request until collection.
        flow { emitAll((remoteSource as AccountRepository).registerBankCardContinuation(userId, currency, accountType, requireNotNull(cardType))) }
            .map<BankCardRegistration, Result<BankCardRegistration>> { Success(it) }
            .catch { emit(Failure(null, it)) }
    }

/** Registers the card of [registration] (its registration data carries [cardToken]) with the browser info the splash stored
 *  (SubmitBrowserInfoFlow, AccountApi.registerBankCard): Success(the saved card), or Failure. */
internal suspend fun UserAccountRepositoryImpl.registerCard(registration: BankCardRegistration, cardToken: String): Flow<Result<CardInformation>> =
    withContext(Dispatchers.IO) {
        // Loading items are dropped and a Failure passes through unchanged. Any other item is cast
        // to CardInformation, so an item of another type throws ClassCastException, which nothing
        // here catches.
        SubmitBrowserInfoFlow(this@registerCard, registration)(null)
            .filter { it !is Loading }
            .map { if (it is Failure) it else Success(it as CardInformation) }
    }
