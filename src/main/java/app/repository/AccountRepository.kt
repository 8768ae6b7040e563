// Written from its callers (app/account use cases; also spelled td., repositories., repository., app.data.AccountRepository): the domain account repository, implemented by app.sync.TotalPaymentRepository over app.flows.AccountRepository.
package app.repository

import app.domain.BacsMandateInformation
import app.domain.IbanMandateInformation
import app.domain.MandateActivationData
import app.domain.PaymentMean
import app.emsp.model.BankCardRegistration
import app.emsp.model.CardInformation
import com.draririo.ev.msp.domain.models.CardType
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.product.Currency
import app.result.Result
import com.draririo.ev.msp.domain.models.TransactionHistory
import com.draririo.ev.msp.domain.models.TransactionStatus
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.flow.Flow

/**
 * Each method is suspend and also returns a Flow, so a caller awaits the call inside a coroutine
 * and then collects the flow for Success or Failure. Method names differ from what each doc says
 * the call does, so go by the doc: fetchAccountLookup submits a SEPA mandate, fetchAccountData a
 * BACS one, and fetchUserProfile loads one payment mean. fetchAccountStatus yields Result<*>, so
 * the caller must cast its Boolean. addCard accepts a null cardType, and registerCard takes the
 * card token separately from the registration.
 */
interface AccountRepository {
    /** The signed-in user as the backend has it now: Success(user), or Failure when there is no session or the call fails. */
    suspend fun fetchUserInformation(): Flow<Result<User>>

    /** The payment-mean call for [paymentMeanId] of the user [userId] (UserStatusFetcher, the view models' "deletePaymentMean"): Success(true) when the backend answers 204 No Content, else Success(false). */
    suspend fun fetchAccountStatus(userId: String, paymentMeanId: String): Flow<Result<*>>

    /** Sends [value] as the user [id] to the backend (AccountApi.updateUser): Success(the user as the backend saved it), or Failure. */
    suspend fun updateUser(id: String, value: User): Flow<Result<User>>

    /** Page [page] (of [size]) of the charge history of [username] with one of [statuses] (AccountApi.fetchTransactions): Success(list), or Failure. */
    suspend fun getTransactions(username: String, page: Int, size: Int, statuses: List<TransactionStatus>): Flow<Result<List<TransactionHistory>>>

    /** Submits the SEPA mandate [mandate] of the user [userId] (AccountApi.submitIbanMandate): Success(its activation data, with the page to open), or Failure. */
    suspend fun fetchAccountLookup(userId: String, mandate: IbanMandateInformation): Flow<Result<MandateActivationData>>

    /** Submits the BACS mandate [mandate] of the user [userId] (AccountApi.submitBacsMandate): Success(its activation data, with the page to open), or Failure. */
    suspend fun fetchAccountData(userId: String, mandate: BacsMandateInformation): Flow<Result<MandateActivationData>>

    /** The payment mean [paymentMeanId] of the user [userId] as the backend has it now (AccountApi.getPaymentMean): Success(it), or Failure. */
    suspend fun fetchUserProfile(userId: String, paymentMeanId: String): Flow<Result<PaymentMean>>

    /** The payment means of the user [accountId] (AccountApi.getPaymentMeans): Success(list), or Failure (PaymentMeanInteractor; UserAccountRepositoryImpl.collectUserInformation). */
    suspend fun collectUserInformation(accountId: String): Flow<Result<List<PaymentMean>>>

    /** The card registration of a new card of [cardType] for the user [userId] ([accountType]), paid in [currency] (CreateAccountLambda):
     *  Success(the registration, with the signed-in user as customer, to send with the card's token), or Failure when no user is cached. */
    suspend fun addCard(userId: String, currency: Currency, accountType: AccountType, cardType: CardType?): Flow<Result<BankCardRegistration>>

    /** Registers the card of [registration], whose registration data carries the token [cardToken] (AccountApi.registerBankCard;
     *  CreateContractLambda): Success(the card as the backend saved it, with its 3-D Secure activation when needed), or Failure. */
    suspend fun registerCard(registration: BankCardRegistration, cardToken: String): Flow<Result<CardInformation>>
}
