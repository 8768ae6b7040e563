/*
 * Exercises account use cases against the backend through shared wiring. build() creates
 * repositories by reflection, userStore() gives a user cache over the test's TokenStorage and
 * preferences, and accounts() assembles the repository that the use cases take. The tests sign in,
 * read the user back through AccountApi and the app's mapper, cache it, then call a use case and
 * compare both the Result it emits and what the backend holds afterwards. Lambda classes are run
 * through block(), which casts them to the suspend function type they implement.
 */
package app.account

import api.service.AccountApi
import api.service.NetworkTest
import app.domain.OperationStatus
import app.domain.OperationType
import app.domain.Order
import app.domain.PlacedOrder
import app.emsp.model.ActivationData
import app.emsp.model.CardInformation
import app.error.ErrorCode
import app.error.MangoPayError
import app.error.UnknownError
import app.flows.ScratchRepository
import app.prefs.PreferenceManager
import app.repository.AccountRepository
import app.result.Failure
import app.result.Result
import app.result.Success
import app.sync.BrowserInfoStore
import app.sync.UserAccountRepositoryImpl
import app.sync.UserCacheStore
import com.draririo.ev.msp.domain.models.OrderStatus
import com.draririo.ev.msp.domain.models.TransactionHistory
import com.draririo.ev.msp.domain.models.TransactionStatus
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * The rules that the app/account use cases of the A list decide, run through the first-commit code against the stand-in
 * backend: loading the signed-in user and writing it back as a deletion request, sending the device token only when it
 * changed, which page of the charge history is asked for and how it reads, and the yes/no rules on a loaded list, a
 * placed order and a card activation.
 */
class AccountRulesATest : NetworkTest() {

    /**
     * Interfaces are resolved from Koin. Any other class must have exactly one constructor
     * (single() throws otherwise), and its parameter types are built the same way, recursively.
     */
    private fun <T : Any> build(type: Class<T>): T = type.cast(
        if (type.isInterface) GlobalContext.get().get<Any>(type.kotlin)
        else type.constructors.single().let { c -> c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray()) }
    )

    /**
     * A getter rather than a stored value: Koin restarts for each test, so the lookup is repeated
     * each time.
     */
    private val preferences get() = GlobalContext.get().get<PreferenceManager>()
    /**
     * Each call builds a new store. A test keeps one and passes it to every use case, so they all
     * see the same cached user.
     */
    private fun userStore() = UserCacheStore(ScratchRepository(), tokenStorage, preferences)
    private fun accounts(store: UserCacheStore): AccountRepository = UserAccountRepositoryImpl(
        build(app.flows.AccountRepository::class.java), store, BrowserInfoStore(preferences), tokenStorage
    )

    /** The signed-in user as the backend has it now, read through AccountApi and the app's user mapper. */
    private fun backendUser(): User = runBlocking {
        // Mapped with the app's own mapper, so the comparisons below are between domain Users.
        build(app.flows.AccountRepository::class.java).userModelMapper.mapUser(service<AccountApi>().getUser(USER_ID).body()!!)
    }

    /** Signs in, reads the user from the backend and caches it, as the app does after sign-in. */
    private fun signInAndCacheUser(store: UserCacheStore): User {
        signIn()
        // The user is cached only after the token is stored; use cases that read the cached user
        // see this one.
        return backendUser().also { SaveUserCacheUseCase(store).save(it) }
    }

    /** A first-commit Java suspend lambda run as the Kotlin suspend function it stands for. */
    @Suppress("UNCHECKED_CAST")
    private fun <P> block(lambda: Any) = lambda as suspend (P) -> Flow<*>

    @Test
    fun theUserIsLoadedAndWrittenBackAsADeletionRequestWithEverythingElseKept() = runBlocking {
        val store = userStore()
        val deleteAccount = UserUseCase(accounts(store))
        // Not signed in: the load fails, and the use case reports it as UnknownError, whatever the backend said.
        assertEquals(listOf(Failure(null, UnknownError)), (deleteAccount.loadUser() as Flow<*>).toList())

        val before = signInAndCacheUser(store)
        // single() needs exactly one emission: after sign-in, the load gives one Success with the
        // user that was sent.
        val sent = ((deleteAccount.loadUser() as Flow<*>).single() as Success<*>).value as User
        assertTrue(sent.deletionRequested)
        // The backend keeps the request; every other field of the user is the one it had.
        val after = backendUser()
        assertTrue(after.deletionRequested)
        // Compared field by field, because deletionRequested is expected to differ between before
        // and after.
        assertEquals(before.id, after.id)
        assertEquals(before.login, after.login)
        assertEquals(before.identity, after.identity)
        assertEquals(before.preferences, after.preferences)
    }

    @Test
    fun theDeviceTokenIsSentOnlyWhenItChanged() = runBlocking {
        val store = userStore()
        signInAndCacheUser(store)
        val tokens = UpdateUserUseCase(UpdateUser(accounts(store), store))

        // The first argument is the new token and the second the current one; they differ here, so
        // the update is sent.
        tokens.updateIfChanged("device-token-1", "device-token-0")
        assertEquals("device-token-1", backendUser().fcmToken)
        // The same token as the current one: nothing goes out, so the backend keeps the last one sent.
        tokens.updateIfChanged("device-token-2", "device-token-2")
        assertEquals("device-token-1", backendUser().fcmToken)
        // refreshUser always sends.
        tokens.refreshUser("device-token-3")
        assertEquals("device-token-3", backendUser().fcmToken)
    }

    @Test
    fun theHistoryPageAsksForEveryRealStatusAndTheInProgressLookForOneChargeOfTheSignedInUser() = runBlocking {
        val store = userStore()
        // UserProvider reads the same store, so nothing is cached until signInAndCacheUser below.
        val anonymous = UserLocationsUseCase(accounts(store), UserProvider(store))
        // Nobody cached: the in-progress lookup gives nothing at all, the history page one Failure.
        assertEquals(emptyList<Any?>(), anonymous.getInProgressLocations().toList())
        val noUser = anonymous.getLocationsPage(0, 10).single() as Failure
        // The missing user arrives as a NullPointerException inside a Failure, not as the
        // UnknownError that loadUser gives.
        assertTrue(noUser.error is NullPointerException)

        signInAndCacheUser(store)
        val history = UserLocationsUseCase(accounts(store), UserProvider(store))
        // The page holds the user's finished charges (any status but UNKNOWN and REMOTE_INITIALIZED is asked for),
        // newest first, and says it is not empty.
        val page = (history.getLocationsPage(0, 10).single() as Success<*>).value as Pair<*, *>
        val items = (page.first as List<*>).map { it as TransactionHistory }
        assertEquals(listOf("tx-0001", "tx-0002"), items.map { it.id })
        assertTrue(items.all { it.status == TransactionStatus.FINISHED })
        assertEquals(false, page.second)
        // Past the last page: an empty page, marked empty.
        assertEquals(Success(Pair(emptyList<TransactionHistory>(), true)), history.getLocationsPage(5, 10).single())
        // No charge of the user is IN_PROGRESS, so the one-item lookup finds none.
        assertEquals("Empty List", (history.getInProgressLocations().single() as Failure).error!!.message)
    }

    @Test
    fun listOrderAndActivationChecksPassFailuresOnWithTheirOwnError() = runBlocking {
        // One error object is reused, so that Failure equality compares the same instance.
        val down = IllegalStateException("backend down")

        // Whether an id is in a loaded list: an exact, case-sensitive match.
        suspend fun contains(item: String, result: Result<*>) = block<Result<*>>(ContainsItemFunction(item, null))(result).single()
        assertEquals(Success(true), contains("loc-nantes-gare", Success(listOf("loc-lyon-bellecour", "loc-nantes-gare"))))
        // A match that differs only in case gives Success(false), not a Failure.
        assertEquals(Success(false), contains("LOC-NANTES-GARE", Success(listOf("loc-nantes-gare"))))
        // A Failure input comes back equal, with its own error, and the list is never looked at.
        assertEquals(Failure(null, down), contains("loc-nantes-gare", Failure(null, down)))

        // A MangoPay order counts as paid once FINISHING or COMPLETE; any other status is a MangoPayError, never false.
        fun placed(status: OrderStatus) = PlacedOrder(
            Order("order-1", null, null, null, null, null, null, status, null, null, null, null), null, null)
        suspend fun paid(result: Result<*>) = block<Result<*>>(MangoPayStatusFunction(2, null))(result).single()
        assertEquals(Success(true), paid(Success(placed(OrderStatus.FINISHING))))
        assertEquals(Success(true), paid(Success(placed(OrderStatus.COMPLETE))))
        for (status in listOf(OrderStatus.PAYMENT, OrderStatus.FAILED, OrderStatus.PAYMENT_PRE_AUTH_ACCEPTED)) {
            // assertSame: MangoPayError is a single object, compared by identity.
            assertSame(MangoPayError, (paid(Success(placed(status))) as Failure).error)
        }
        assertEquals(Failure(null, down), paid(Failure(null, down)))

        // A card passes on only when its activation succeeded; otherwise (or with no activation) ErrorCode.UNKNOWN.
        fun card(status: OperationStatus?) = CardInformation("MANGOPAY", USER_ID, "card-1", "497010XXXXXX4242", "1230", null,
            status?.let { ActivationData(OperationType.PRE_AUTH, it, null, null, null) }, null, null, false, null, null)
        suspend fun activated(result: Result<*>) = block<Result<*>>(SuccessFilterLambda(2, null))(result).single()
        val ok = card(OperationStatus.SUCCEEDED)
        assertEquals(Success(ok), activated(Success(ok)))
        for (status in listOf(OperationStatus.CREATED, OperationStatus.FAILED, null)) {
            // null here covers the card with no activation data.
            assertSame(ErrorCode.UNKNOWN, (activated(Success(card(status))) as Failure).error)
        }
        assertEquals(Failure(null, down), activated(Failure(null, down)))
    }
}
