/*
 * Covers a second group of account use cases: user status for a payment mean, the outcome of a
 * card activation, reading a purchase back, syncing the language preference, session state, and
 * picking the transaction in progress. The helpers match the other account rule tests, except that
 * the user is read through UserFlow, which emits into the flow it is given, before
 * SaveUserCacheUseCase caches it. Tests that need the backend sign in first. The history test
 * feeds HistoryFilterCollector hand-made items, so its outcome depends only on the types, orders
 * and dates built there.
 */
package app.account

import api.service.NetworkTest
import app.domain.LocalChargeTransaction
import app.domain.OperationStatus
import app.domain.OperationType
import app.domain.RemoteChargeTransaction
import app.domain.ReservationTransaction
import app.emsp.model.ActivationData
import app.emsp.model.CardInformation
import app.error.PaymentError
import app.error.PaymentException
import app.error.UnknownError
import app.flows.ScratchRepository
import app.flows.UserFlow
import app.prefs.PreferenceManager
import app.repository.AccountRepository
import app.result.Failure
import app.result.Result
import app.result.Success
import app.sync.BrowserInfoStore
import app.sync.ChargeTransactionRepository
import app.sync.UserAccountRepositoryImpl
import app.sync.UserCacheStore
import api.service.AccountApi
import api.service.OrderApi
import app.domain.Order
import com.draririo.ev.msp.api.CustomHttpError
import com.draririo.ev.msp.api.models.product.CustomerModel
import com.draririo.ev.msp.api.models.product.ProductModel
import com.draririo.ev.msp.api.models.product.ProductOrderPayAsYouModel
import com.draririo.ev.msp.api.models.terms.TermsAcceptanceModel
import com.draririo.ev.msp.domain.models.TransactionHistory
import com.draririo.ev.msp.domain.models.Type
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The rules that the app/account use cases of the B list decide, run through the first-commit code against the stand-in
 * backend: the payment-mean call goes out for the cached user only, a card activation counts as paid only when it
 * succeeded, purchases are read back as the repository gives them, the saved language is pushed with the cached
 * bookmarks (and nothing without one), a session needs both a token and a cached user, and which transaction of the
 * history is the one in progress.
 */
class AccountRulesBTest : NetworkTest() {

    /**
     * The same reflective builder as the other account tests use: Koin for interfaces, and the
     * single constructor otherwise.
     */
    private fun <T : Any> build(type: Class<T>): T = type.cast(
        if (type.isInterface) GlobalContext.get().get<Any>(type.kotlin)
        else type.constructors.single().let { c -> c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray()) }
    )

    /**
     * A getter, because Koin is restarted for each test.
     */
    private val preferences get() = GlobalContext.get().get<PreferenceManager>()
    /**
     * A new store on each call; a test passes one store to all of its use cases so they share the
     * cached user.
     */
    private fun userStore() = UserCacheStore(ScratchRepository(), tokenStorage, preferences)
    private fun accounts(store: UserCacheStore): AccountRepository = UserAccountRepositoryImpl(
        build(app.flows.AccountRepository::class.java), store, BrowserInfoStore(preferences), tokenStorage
    )

    /** Signs in, reads the user from the backend (app/flows UserFlow) and caches it, as the app does after sign-in. */
    private fun signInAndCacheUser(store: UserCacheStore): User = runBlocking {
        signIn()
        // UserFlow receives this flow's collector and emits the user into it; single() fails
        // unless exactly one value comes out.
        val user = flow<User> { UserFlow(this, build(app.flows.AccountRepository::class.java), USER_ID) }.single()
        // Cached after the token is stored, in the same order as the app's sign-in.
        SaveUserCacheUseCase(store).save(user)
        user
    }

    /** A first-commit Java suspend lambda run as the Kotlin suspend function it stands for. */
    @Suppress("UNCHECKED_CAST")
    private fun <P> block(lambda: Any) = lambda as suspend (P) -> Flow<*>

    @Test
    fun thePaymentMeanCallGoesOutOnlyForTheCachedUserAndPassesTheBackendAnswerOn() = runBlocking {
        val store = userStore()
        // The fetcher and its provider read the same store, so the user cached later is seen here
        // too.
        val fetcher = UserStatusFetcher(accounts(store), UserProvider(store))
        // Nobody cached: one Failure with UnknownError.
        assertEquals(listOf(Failure(null, UnknownError)), fetcher.fetchUserStatus("pm-0001").toList())

        val user = signInAndCacheUser(store)
        // The user name is the cached user's id (USER_ID), not the login.
        assertEquals(USER_ID, UserNameProvider(store).getUserName())
        assertEquals(user, UserProvider(store).getUser())
        // With a cached user the repository's answer for that user passes on as it is: the backend does not answer
        // 204 for this payment mean, so Success(false), not an error.
        assertEquals(listOf(Success(false)), fetcher.fetchUserStatus("pm-unknown").toList())
    }

    @Test
    fun aCardActivationCountsAsPaidOnlyWhenItSucceeded() = runBlocking {
        fun card(status: OperationStatus?) = CardInformation("MANGOPAY", USER_ID, "card-1", "497010XXXXXX4242", "1230", null,
            status?.let { ActivationData(OperationType.PRE_AUTH, it, null, null, null) }, null, null, false, null, null)
        // Wraps PaymentSucceededFunction as a suspend function from Result to Flow and returns its
        // one emission.
        suspend fun outcome(result: Result<*>) = block<Result<*>>(PaymentSucceededFunction(2, null))(result).single()

        val paid = card(OperationStatus.SUCCEEDED)
        // The Success pairs true with the card it was given.
        assertEquals(Success(Pair(true, paid)), outcome(Success(paid)))
        // Created, failed, unknown or no activation at all: a PaymentError, which the screens show as a payment error.
        for (status in listOf(OperationStatus.CREATED, OperationStatus.FAILED, OperationStatus.UNKNOWN, null)) {
            val refused = outcome(Success(card(status))) as Failure
            assertSame(PaymentError, refused.error)
        }
        // PaymentError is a PaymentException, so code that catches the wider type also catches
        // this error.
        assertTrue(PaymentError is PaymentException)
        // An earlier failure keeps its own error.
        val down = IllegalStateException("backend down")
        assertEquals(Failure(null, down), outcome(Failure(null, down)))
    }

    @Test
    fun aPurchaseIsReadBackAsTheRepositoryGivesItAndAnUnknownOneFails() = runBlocking {
        val purchases = PurchaseTransactionFetchRequest(
            ChargeTransactionRepository(build(app.flows.OrderRepository::class.java), BrowserInfoStore(preferences))
        )
        // An anonymous pay-as-you-go order, placed as the payment page does, is read back by its id.
        val terms = listOf("PRIVACY", "CGV-PAYGO-FR").map { TermsAcceptanceModel(terms = it, accepted = true) }
        // Placed signed out, as a guest would; the order's id is all that the fetch below uses.
        val placed = service<OrderApi>().placePayAsYouGoOrder(ProductOrderPayAsYouModel(customer = CustomerModel(email = "guest-b@example.com"),
            products = listOf(ProductModel(productKey = "PAYG:FR*CPF*E0500*1")), terms = terms)).body()!!.order!!
        val read = purchases.fetchTransaction(placed.id!!).toList().single() as Success<*>
        // The value is the app's Order, not the API model; only its id is compared.
        assertEquals(placed.id, (read.value as Order).id)

        val missing = purchases.fetchTransaction("order-that-does-not-exist").toList().single() as Failure
        // The backend's 404 reaches the caller as a CustomHttpError inside a Failure, carrying its
        // status code.
        assertEquals(404, (missing.error as CustomHttpError).statusCode)
    }

    @Test
    fun theSavedLanguageGoesToTheAccountWithTheCachedBookmarksAndNoSavedLanguageSendsNothing() = runBlocking {
        val store = userStore()
        val user = signInAndCacheUser(store)
        val languages = LanguagePreferences(accounts(store), store)
        // The result is cast to Flow to read its single emission.
        suspend fun save() = (languages.saveLanguagePreference(USER_ID) as Flow<*>).single()
        suspend fun remote() = service<AccountApi>().getUser(USER_ID).body()!!.preferences!!

        // No language saved on the phone: Success(false), and the account is left as it was.
        val before = remote()
        assertEquals(Success(false), save())
        assertEquals(before, remote())

        // A saved language goes out with the bookmarks of the cached user.
        preferences.putString("fr-FR", "DEFAULT_LANGUAGE")
        assertEquals(Success(true), save())
        assertEquals("fr-FR", remote().language)
        // The account shows each bookmark as a path ("locations/{id}"); the app keeps the id.
        assertEquals(user.preferences!!.bookmarks.map { "locations/$it" }, remote().bookmarks)
        // Puts the account's preferences back as they were, because the later tests of this class
        // share the same backend state.
        service<AccountApi>().updatePreferences(USER_ID, before)
        // The runBlocking block must end on Unit so that the test method returns Unit, as JUnit
        // requires.
        Unit
    }

    @Test
    fun aSessionNeedsBothAStoredTokenAndACachedUser() {
        val store = userStore()
        // The same instance is asked after each change below, so isLoggedIn reflects the state at
        // the time of each call.
        val session = SessionUseCase(store)
        assertFalse(session.isLoggedIn())
        // signIn stores a token only; no user is cached.
        signIn()
        // A token alone is not a session: the user must be cached too.
        assertFalse(session.isLoggedIn())
        signInAndCacheUser(store)
        assertTrue(session.isLoggedIn())
        // Signed out (tokens cleared), the cached user alone is not a session either.
        tokenStorage.clearTokens()
        assertFalse(session.isLoggedIn())
    }

    @Test
    fun theTransactionInProgressIsTheFirstChargeOrRecentReservationWithAnOrder() = runBlocking {
        // One fixed now for all the items, so the hour offsets stay exact while the test runs.
        val now = System.currentTimeMillis()
        // A history item with only a type, an order id and a start hoursAgo before now; null gives
        // no starting date.
        fun item(type: Type, orderId: String?, hoursAgo: Long?) =
            TransactionHistory(type = type, orderId = orderId, startingDate = hoursAgo?.let { Date(now - TimeUnit.HOURS.toMillis(it)) })
        // owner is handed to the collector; no user is cached in either of its stores.
        val owner = UserLocationsUseCase(accounts(userStore()), UserProvider(userStore()))
        // Feeds one Result to HistoryFilterCollector in the given mode and returns the single
        // Result it emits. The tests below use mode 0 to pick the transaction in progress and mode
        // 1 to build a history page.
        suspend fun run(mode: Int, value: Result<List<TransactionHistory>>): Result<*> {
            val out = ArrayList<Result<*>>()
            HistoryFilterCollector(FlowCollector { out.add(it) }, owner, mode).emit(value)
            return out.single()
        }
        // In mode 0 these four are all passed over: one is 25 hours old, one has no order, one has
        // no start, and one is a subscription.
        val oldReservation = item(Type.EVSE_RESERVATION, "order-old", 25)
        val noOrderReservation = item(Type.EVSE_RESERVATION, null, 1)
        val undatedReservation = item(Type.EVSE_RESERVATION, "order-undated", null)
        val subscription = item(Type.CHARGE_SERVICE_SUBSCRIPTION, "order-sub", 1)

        // Reservations of 24 hours or more, without an order or without a start are passed over, as is anything that
        // is no charge or reservation; the first one left is the one in progress, typed by its kind.
        val chosen = run(0, Success(listOf(oldReservation, noOrderReservation, undatedReservation, subscription,
            item(Type.EVSE_RESERVATION, "order-resa", 23), item(Type.REMOTE_CHARGE_TRANSACTION, "order-remote", 2))))
        // Worked case: the 23-hour reservation with an order is the first usable item, so it wins
        // over the remote charge listed after it.
        val reservation = (chosen as Success<*>).value as ReservationTransaction
        assertEquals("order-resa", reservation.transactionData.orderId)
        // A remote charge is picked even at 30 hours old; the age limit only applies to
        // reservations.
        assertTrue((run(0, Success(listOf(subscription, item(Type.REMOTE_CHARGE_TRANSACTION, "order-remote", 30))))
            as Success<*>).value is RemoteChargeTransaction)
        assertTrue((run(0, Success(listOf(item(Type.LOCAL_CHARGE_TRANSACTION, "order-local", 1)))) as Success<*>).value
            is LocalChargeTransaction)
        // Nothing usable: a Failure, as is a failed load (its error kept).
        assertEquals("Empty List", (run(0, Success(listOf(oldReservation, subscription))) as Failure).error!!.message)
        val down = IllegalStateException("backend down")
        // assertSame: the original exception object passes through unchanged.
        assertSame(down, (run(0, Failure(null, down)) as Failure).error)

        // The history page keeps charges and reservations (of any age) and says whether the page came empty.
        val local = item(Type.LOCAL_CHARGE_TRANSACTION, "order-local", 1)
        // Mode 1 drops the subscription but keeps the 25-hour reservation, in the input order,
        // with the empty flag false.
        assertEquals(Success(Pair(listOf(oldReservation, local), false)), run(1, Success(listOf(oldReservation, subscription, local))))
        // An empty input gives an empty page with the flag true.
        assertEquals(Success(Pair(emptyList<TransactionHistory>(), true)), run(1, Success(emptyList())))
        // A failed page still carries an empty page, marked empty, for the screen.
        assertEquals(Failure(Pair(emptyList<TransactionHistory>(), true), down), run(1, Failure(null, down)))
    }
}
