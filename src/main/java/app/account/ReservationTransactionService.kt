package app.account

import com.draririo.ev.msp.domain.models.TransactionStatus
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
                                    private val fetchReferenceReservationCache: UserInformationRepositoryProvider,
                                    private val contractRepository: AccountDataHolder, private val fetchUserId: UserNameProvider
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
    suspend fun fetchInProgressTransactions()= fetchUserId.getUserName()?.let {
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
        contractRepository.loadActiveItems(accountType = AccountType.PERSONAL, type = "")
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
        val reservation = remoteData.content as? ReferenceReservation
        if (reservation != null && cachedData.content == null)
            // The remote reservation is stored locally only when the cache is empty, so an
            // existing cached entry is never replaced here.
            fetchReferenceReservationCache.storeLocal(reservation)
        // The remote value wins when it is a reference; an order's reservation (or its failure) is passed on with its
        // remaining minutes and share of the cached maximum reservation duration (minutes) filled in.
        reservation?.let { Success(it) } ?: SharingTimeoutLambda(null, 0).invoke(remoteData, ((cachedData.content as? ReferenceReservation)?.maxReservationDuration ?: 0) * 60)
    }

    /**
     * Fetches transaction details
     * @param itemId of transaction requested
     */
    suspend fun fetchTransactions(itemId:String) = withContext( Dispatchers.IO){
        // Each result is passed on as it is (Success of the order's charge in a list, or its Failure).
        repository.fetchSpecificTransaction(itemId)
    }
}

// Written from the reads of `result.content` above: the value of a Success, else null.
private val app.result.Result<*>.content: Any? get() = (this as? Success<*>)?.value

