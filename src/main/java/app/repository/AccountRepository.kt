// Written from its callers (app/account use cases; also spelled td., repositories., repository., app.data.AccountRepository): the domain account repository, implemented by app.sync.TotalPaymentRepository over app.flows.AccountRepository.
package app.repository

import app.domain.BacsMandateInformation
import app.domain.IbanMandateInformation
import app.domain.MandateActivationData
import app.domain.PaymentMean
import app.result.Result
import com.draririo.ev.msp.domain.models.TransactionHistory
import com.draririo.ev.msp.domain.models.TransactionStatus
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.flow.Flow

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
}
