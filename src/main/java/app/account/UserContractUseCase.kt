package app.account

import app.error.UnknownError
import app.mapper.UserContractOfferMapper
import app.repository.AccountRepository
import app.result.Failure
import app.result.Result as Outcome
import app.result.Success
import app.sync.AccountDataHolder
import app.sync.UserInfoHolder
import com.draririo.ev.msp.domain.models.account.AccountType
import kotlinx.coroutines.Dispatchers
import com.draririo.ev.msp.domain.models.account.UserContract
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import app.models.UserContractOffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * UseCase class for handling user-related contract operations.
 *
 * @property repository User information holder for accessing account data
 * @property contractRepository Account data holder for contract offers
 * @property userContractOfferMapper Mapper for converting contract offer data
 * @property accountRepository Repository for account service data
 * @property fetchUserCache Cache for accessing the current user
 */
class UserContractUseCase(
    private val repository: UserInfoHolder,
    private val contractRepository: AccountDataHolder,
    private val userContractOfferMapper: UserContractOfferMapper,
    private val accountRepository: AccountRepository,
    private val fetchUserCache: UserProvider
) {
    /**
     * Gets contract offers for a specific account, type, and status.
     *
     * @param accountType The account type (e.g., PERSONAL)
     * @param accountId The account ID to retrieve contracts for
     * @param status The contract status to filter by
     * @return Flow of contract data
     */
    suspend fun getContractOffers(
        accountType: AccountType,
        accountId: String,
        status: String
    ) = combine(
        withContext(Dispatchers.IO) {
            // The same user offers are loaded here and in fetchUserOffers, getCurrentUserContracts
            // and getUserOffersFlow, so a change to loadUserOffers affects all four.
            repository.loadUserOffers(accountId)
        },
        withContext(Dispatchers.IO) {
            // Both loads run on the IO dispatcher only to build their flows; combine waits for
            // each flow to emit once before producing a first result.
            contractRepository.loadActiveItems(
                accountType = accountType,
                type = status
            )
        }
    ) { userOffers, activeOffers ->
        val activeIds = (activeOffers.content as List<ServiceProduct>? ?: emptyList()).map { it.productKey }
        // An offer is dropped when its id matches any active contract's id, so only offers the
        // user has not yet taken remain. With no active contracts, every offer passes.
        val filteredContractOffers =
            (userOffers.content as List<UserContract>? ?: emptyList()).filter { it.id !in activeIds }
        // The mapper receives the whole filtered list at once, unlike getUserOffersFlow, which
        // maps offer by offer.
        userContractOfferMapper(filteredContractOffers)
    }

    /**
     * Fetches offers for a user based on their ID.
     *
     * @param id The user ID to fetch offers for
     * @return Flow of user contract offers
     */
    suspend fun fetchUserOffers(id:String) = (
        (withContext(Dispatchers.IO) {  repository.loadUserOffers(id)}).map {
            // A failed load is passed on as it is; otherwise the content is cast to a list of
            // UserOfferModel without a check, so any other content type fails here at mapping time.
            if (it is Failure) it else userContractOfferMapper(it.content as List<UserContract>)
        }
    ).catch { }

    /**
     * Fetches offers for the current user.
     *
     * @return Flow of current user's contract offers
     */
    suspend fun getCurrentUserOffers() =
        fetchUserCache.getUser()?.id?.let { fetchUserOffers(id = it).map { offers -> offers as? Failure ?: Success(offers) } }
            ?: flowOf(Failure(null, UnknownError))

    /**
     * Fetches account information for the current user.
     *
     * @return Flow of current user's account data
     */
    suspend fun getCurrentUserAccount() = fetchUserCache.getUser()?.id?.let { id ->
        // The compiled use case hands the user's contracts to ContractStatusMapper: Success(Pair(has an active contract, contracts)).
        withContext(Dispatchers.IO) { repository.loadUserInfo(id = id) }
            .flatMapConcat(ContractStatusMapper(this, null) as suspend (Outcome<List<UserContract>>) -> Flow<Outcome<Pair<Boolean, List<UserContract>>>>)
    } ?: flowOf(Failure(null, UnknownError))

    /**
     * Fetches contracts for the current user.
     *
     * @return Flow of current user's contracts
     */
    suspend fun getCurrentUserContracts() = fetchUserCache.getUser()?.id?.let {
        // A missing cached user or id yields a single Failure with UnknownError instead of an
        // empty flow, so collectors always get one outcome.
        withContext(Dispatchers.IO) {
            repository.loadUserOffers(id = it)
        }.map { offers -> if (offers is Success) Success(offers.content) else offers }
    } ?: flowOf(Failure(null, UnknownError))

    /**
     * Gets a mapped flow of the current user's offers.
     *
     * @return Flow of user contract offers
     */
    suspend fun getUserOffersFlow(): Flow<Outcome<List<UserContractOffer>>> =
        fetchUserCache.getUser()?.id?.let { id ->
            ((withContext(Dispatchers.IO) {
                // Each offer in the content is mapped on its own and the results are wrapped
                // together in one Success.
                repository.loadUserOffers(id = id)
            }).map { userOffers ->
                @Suppress("UNCHECKED_CAST")
                if (userOffers !is Success) userOffers as Outcome<List<UserContractOffer>> else
                Success(userOffers.value.map {
                    userContractOfferMapper(it)
                })
            }).catch { }
        } ?: flowOf(Failure(null, UnknownError))
}

// Written from the use case's reads of `result.content`: the value of a Success, else null.
private val Outcome<*>.content: Any? get() = (this as? Success<*>)?.value
