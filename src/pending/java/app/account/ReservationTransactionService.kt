package app.account

import app.domain.TransactionStatus
import app.repository.PurchaseRepository
import app.result.Success
import app.sync.AccountDataHolder
import com.draririo.ev.msp.domain.models.ChargeTransaction
import com.draririo.ev.msp.domain.models.ReferenceReservation
import com.draririo.ev.msp.domain.models.account.AccountType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext

/**
 * Use case class for handling reservation transactions.
 *
 * This class encapsulates business logic for:
 * - Filtering in-progress transactions
 * - Fetching transactions from repository
 * - Retrieving personal contracts
 * - Managing reference reservations
 * - Fetching transaction details
 *
 * @property repository The purchase repository for accessing transaction data
 * @property fetchReferenceReservationCache The cache for storing reference reservation data
 * @property contractRepository The holder for contract data
 * @property fetchUserId Utility for retrieving the current user ID
 */
class ReservationTransactionService(private val repository: PurchaseRepository,
                                    private val fetchReferenceReservationCache: FetchReferenceReservationCache,
                                    private val contractRepository: AccountDataHolder, private val fetchUserId: FetchUserId
) {
    /**
     * Filtering the list of charge transaction which are in IN_PROGRESS Status
     *
     * @param list content of type list of ChargeTransaction to be filtered
     * @return returns list ChargeTransaction type with IN_PROGRESS status
     */
    fun filterInProgressTransactions(list: List<ChargeTransaction>)= list.filter {
        // Only IN_PROGRESS is kept. An empty list gives an empty list.
        it.transactionStatus == TransactionStatus.IN_PROGRESS
    }

    /**
     * Fetches the in-progress transactions of the current user
     *
     *  @return [Flow] of list of Charge Transaction, or an empty flow if no user ID is known
     */
    suspend fun fetchInProgressTransactions()= fetchUserId.getUserId()?.let {
        // With no known user id, no request is made and the caller gets an empty flow instead of a
        // failure.
        withContext(Dispatchers.IO) {
            repository.fetchInProgressTransactions(it)
        }
    } ?: emptyFlow()

    /**
     *  Fetches transactions combined with the personal contracts from contractRepository
     *
     *  @return [Flow] of list of ChargeTransaction
     */
    suspend fun fetchPersonalContracts()=  withContext(Dispatchers.IO) {
        // The result of delete supplies the transactions. The personal contracts are combined in
        // only so that an emission waits for them; their values are never used.
        repository.delete()
    }.combine(withContext(Dispatchers.IO) {
        contractRepository.loadActiveItems(accountType = AccountType.PERSONAL)
    }) { transactions, contracts ->
        Success(transactions.content as? List<ChargeTransaction>)
    }

    /**
     * Loads the reference reservation combined with the cached reservation
     *
     *  @return [Flow] of a ReferenceReservation model
     */
    suspend fun loadReferenceReservation(id:String) = withContext(Dispatchers.IO)
    { repository.fetchReservationItem(id) }.combine(
        fetchReferenceReservationCache.loadFromLocalCache()) { remoteData, cachedData ->
        val reservation = remoteData.content as ReferenceReservation?
        if (reservation != null && cachedData.content == null)
            // The remote reservation is stored locally only when the cache is empty, so an
            // existing cached entry is never replaced here.
            fetchReferenceReservationCache.storeLocal(reservation)
        // The remote value wins when present; otherwise the cached outcome is passed on as it is,
        // including a null or failed one.
        reservation?.let { Success(it) } ?: cachedData
    }

    /**
     * Fetches transaction details
     * @param itemId of transaction requested
     */
    suspend fun fetchTransactions(itemId:String) = c0.a_2.t(withContext( Dispatchers.IO){
        // Only the content of each result is passed on, so any success or failure wrapper is
        // dropped.
        repository.fetchSpecificTransaction(itemId)
    }) { it.content }
}
