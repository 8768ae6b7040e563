/*
 * Checks the payment, purchase, location, sign-up and account use cases against the test backend.
 * The preauthorisation form builder and its card fields are checked alone, then the full card
 * path: the form is signed by the backend, posted to the hosted payment page, and the token from
 * its redirect registers a payment mean that then shows among the user's payment means. Every
 * result is read from the flow's single or last emission, so a use case that emits more than
 * expected fails the test, and error answers must end as one Failure rather than an exception.
 */
package app.sync

import api.service.NetworkTest
import app.domain.BankCard
import app.domain.LoginMethod
import app.domain.PaymentMean
import app.domain.PaymentMeanRegistration
import app.domain.VoucherCheck
import app.error.ErrorCode
import app.fiserv.FiservSecureInfos
import app.flows.ScratchRepository
import app.flows.UserFlow
import app.models.ContactType
import app.models.UserSignUp
import app.prefs.PreferenceManager
import app.result.Failure
import app.result.Loading
import app.result.Success
import com.draririo.ev.msp.api.CustomHttpError
import com.draririo.ev.msp.domain.models.Location
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.time.Year

/**
 * The rules that the app/sync use cases of the B list decide, run through the first-commit code against the stand-in
 * backend: the Fiserv preauthorisation form (fixed and optional fields, card fields, language), its signing and the
 * payment-mean registration that follows, purchases and vouchers, the charging-location load, sign-up with the saved
 * language, the user cache, and the user, payment-mean and bookmark flows of the account repository (Success on an
 * answer, one Failure on an error answer).
 */
class SyncRulesBTest : NetworkTest() {

    /**
     * Builds remote sources as the app's wiring would: interfaces from Koin, classes through their
     * single constructor with each parameter built recursively.
     */
    private fun <T : Any> build(type: Class<T>): T = type.cast(
        if (type.isInterface) GlobalContext.get().get<Any>(type.kotlin)
        else type.constructors.single().let { c -> c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray()) }
    )

    /**
     * Looked up from Koin on each access.
     */
    private val preferences get() = GlobalContext.get().get<PreferenceManager>()
    /**
     * A new store per call; all of them share the same preferences.
     */
    private fun userStore() = UserCacheStore(ScratchRepository(), tokenStorage, preferences)
    private fun accounts() = UserAccountRepositoryImpl(
        build(app.flows.AccountRepository::class.java), userStore(), BrowserInfoStore(preferences), tokenStorage
    )

    /** A first-commit Java suspend lambda run as the Kotlin suspend block it stands for. */
    @Suppress("UNCHECKED_CAST")
    private fun <P, R> block(lambda: Any) = lambda as suspend (P) -> R

    /** The value of a Success; anything else fails the test with what it was. */
    private fun Any?.success(): Any? = if (this is Success<*>) value else throw AssertionError("not a Success: $this (${(this as? Failure)?.error})")

    /**
     * A card with the given number, expiry and code; the other fields are fixed for every test.
     */
    private fun card(number: String?, expiry: String?, cvm: String = "123") = BankCard(number, expiry, cvm, true, null, "Jo Driver")

    @Test
    fun preauthFormHoldsTheFixedFieldsAndOnlyTheOptionalOnesThatApply() {
        val builder = PreauthRequestBuilder(userStore())
        // With no name, no hosted-data id and no token request, only the seven fixed fields
        // appear, and in this insertion order, since the assert compares the key list.
        val plain = builder.buildPreauthParams(null, null, false)
        assertEquals(
            listOf("txntype", "timezone", "txndatetime", "language", "tokenType", "responseFailURL", "responseSuccessURL"),
            plain.keys.toList()
        )
        assertEquals("preauth", plain["txntype"])
        assertEquals("MULTIPAY", plain["tokenType"])
        assertTrue(Regex("""\d{4}:\d{2}:\d{2}-\d{2}:\d{2}:\d{2}""").matches(plain["txndatetime"] as String))
        // No saved language: en-GB; the saved one otherwise.
        assertEquals("en-GB", plain["language"])
        preferences.putString("fr-FR", "DEFAULT_LANGUAGE")
        // An empty name, a hosted-data id and a token request add the token and challenge fields
        // and the hosteddataid, and leave out bname.
        val tokenised = builder.buildPreauthParams("", "hd-42", true)
        assertEquals("fr-FR", tokenised["language"])
        assertEquals("true", tokenised["assignToken"])
        assertEquals("FIRST", tokenised["unscheduledCredentialOnFileType"])
        assertEquals("4", tokenised["threeDSRequestorChallengeIndicator"])
        assertEquals("hd-42", tokenised["hosteddataid"])
        // An empty card-holder name is left out like a missing one.
        assertFalse(tokenised.containsKey("bname"))
        assertEquals("Jo Driver", builder.buildPreauthParams("Jo Driver", null, false)["bname"])
    }

    @Test
    fun cardFieldsSplitTheExpiryIntoMonthAndFourDigitYearAndAlwaysCarryTheCode() {
        // An expiry of 1231 splits into month 12 and year 2031: the first two digits are the
        // month, and 20 is put before the last two to make the four-digit year.
        assertEquals(
            mapOf("cardnumber" to "4111111111111111", "cvm" to "737", "expmonth" to "12", "expyear" to "2031"),
            PreauthRequestBuilder.toCardMap(card("4111111111111111", "1231", "737"))
        )
        // Without number or expiry only the code is sent; a date of one piece gives a month and no year.
        assertEquals(mapOf("cvm" to "123"), PreauthRequestBuilder.toCardMap(card(null, null)))
        assertEquals(mapOf("cvm" to "123", "expmonth" to "12"), PreauthRequestBuilder.toCardMap(card(null, "12")))
        assertEquals(emptyMap<String, String>(), PreauthRequestBuilder.toCardMap(null))
    }

    @Test
    fun aSignedFiservFormRegistersTheCardAsAPaymentMeanOfTheUser() = runBlocking {
        signIn()
        val repository = PaymentMeanRepository(build(app.flows.PaymentMeanRepository::class.java))
        // Month 12 followed by the last two digits of the year two ahead, so the card is still
        // valid when the page checks it.
        val expiry = "12" + (Year.now().value + 2) % 100
        @Suppress("UNCHECKED_CAST")
        val form = (PreauthRequestBuilder(userStore()).buildPreauthParams("Jo Driver", null, true) +
            PreauthRequestBuilder.toCardMap(card("4111111111111111", expiry))) as Map<String, String>
        // The backend signs what it is sent and adds the store and hash fields.
        val signed = repository.addPaymentMean(USER_ID, FiservSecureInfos(form)).single().success() as Map<*, *>
        assertEquals("HMACSHA256", signed["hash_algorithm"])
        // The returned four-digit year is 20 followed by the last two digits of the expiry.
        assertEquals("20" + expiry.substring(2), signed["expyear"])
        assertTrue(signed.keys.containsAll(form.keys + "hashExtended"))

        // The hosted payment page accepts the signed form (a valid, unexpired card) and hands back a card token.
        val post = FormBody.Builder().apply { signed.forEach { (k, v) -> add(k as String, v as String) } }.build()
        // Redirects are off so the page's redirect itself is returned and its Location header can
        // be read; use closes the response.
        val location = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(backend.baseUrl() + "fiserv/connect").post(post).build()).execute()
            .use { it.header("Location")!! }
        // Splits the query on & and = by hand, with no URL decoding; a value holding = keeps
        // everything after the first one.
        val query = location.substringAfter('?').split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
        assertTrue(location, location.startsWith("https://payment-callback.example/success/"))

        // The hosted-data id and transaction id from the redirect register the card for the user.
        val registered = repository.updatePaymentMean(PaymentMeanRegistration(USER_ID, query["hosteddataid"], query["schemeTransactionId"])).toList()
        val mean = registered.single().success() as PaymentMean
        // The card comes back with the expiry it was sent with, split into month and four-digit year on the form.
        assertEquals(expiry, mean.expirationDate)
        assertEquals(USER_ID, mean.userId)

        // The user's payment means now hold it, as a Success of the list.
        val means = accounts().collectUserInformation(USER_ID) as Flow<*>
        assertTrue((means.single().success() as List<*>).any { (it as PaymentMean).id == mean.id })

        // An unknown token is refused: one Failure, no exception.
        val refused = repository.updatePaymentMean(PaymentMeanRegistration(USER_ID, "hd-unknown", null)).single() as Failure
        // The backend's 400 for an unknown token is kept as a CustomHttpError inside the Failure.
        assertEquals(400, (refused.error as CustomHttpError).statusCode)
    }

    @Test
    fun anUnsignedSecureInfosCallIsAFailureNotAnException() = runBlocking {
        // Not signed in: the secure-infos call is refused and the flow ends with one Failure.
        val repository = PaymentMeanRepository(build(app.flows.PaymentMeanRepository::class.java))
        // Called with no sign-in, so the backend refuses the request.
        val failure = repository.addPaymentMean(USER_ID, FiservSecureInfos(mapOf("txntype" to "preauth"))).single()
        assertTrue(failure is Failure)
        // The error is not mapped to an ErrorCode.
        assertTrue((failure as Failure).error !is ErrorCode)
    }

    @Test
    fun purchasesAreReadByIdAndVouchersAreCheckedForTheirProduct() = runBlocking {
        val purchases = ChargeTransactionRepository(build(app.flows.OrderRepository::class.java), BrowserInfoStore(preferences))
        // Checks one voucher code against one product and returns the VoucherCheck the backend
        // answered, with isCodeValid set.
        fun check(product: String, code: String) =
            runBlocking { purchases.fetchAccount(VoucherCheck(product, code, false)).single().success() as VoucherCheck }
        assertTrue(check("SUB-ESSENTIAL-YEAR", "YEAR50").isCodeValid)
        // A voucher tied to other products is not valid here; one with no product list is valid for any, in any case.
        assertFalse(check("SUB-ESSENTIAL-MONTH", "YEAR50").isCodeValid)
        assertTrue(check("SUB-ESSENTIAL-MONTH", "welcome10").isCodeValid)

        val missing = purchases.fetchTransaction("order-that-does-not-exist").single() as Failure
        // An unknown order gives one Failure holding the 404.
        assertEquals(404, (missing.error as CustomHttpError).statusCode)
    }

    @Test
    fun chargingLocationsLoadWithTheRoamingFlagAndIdsAsOneSuccessOfTheList() = runBlocking {
        val settings = SettingsUpdater(build(app.flows.ChargingStationRepository::class.java), userStore())
        // saveSettings is given the roaming flag and location ids and returns a flow of one
        // Success with the list of locations; only their ids are compared.
        suspend fun load(roaming: Boolean, ids: List<String>) =
            ((settings.saveSettings(roaming, false, ids) as Flow<*>).single().success() as List<*>).map { (it as Location).id }
        // With no ids, every own location comes back in the backend's order.
        assertEquals(listOf("loc-lyon-bellecour", "loc-nantes-gare", "loc-nantes-ile"), load(false, emptyList()))
        // Own locations first; a roaming one only with the flag (the saved language goes with the request).
        preferences.putString("fr-FR", "DEFAULT_LANGUAGE")
        assertEquals(listOf("loc-nantes-gare", "loc-lyon-partdieu"), load(true, listOf("loc-lyon-partdieu", "loc-nantes-gare")))
        // The same ids without the roaming flag drop the roaming location.
        assertEquals(listOf("loc-nantes-gare"), load(false, listOf("loc-lyon-partdieu", "loc-nantes-gare")))
    }

    @Test
    fun signUpGoesOutWithTheSavedLanguageOrEnGb() = runBlocking {
        fun request(login: String) = UserSignUp(login, LoginMethod.PASSWORD, PASSWORD, true, ContactType.MOBILE, emptyList<Any>(), null)
        // One stamp shared by the logins below, so they are unique across runs and the first and
        // last requests use the same login.
        val stamp = System.nanoTime()
        // The flow is invoked with the result of the language lookup, not with the language
        // itself.
        val french = RegisterUserFlow(request("fr.$stamp@example.com"), accounts())(Success("fr-FR")).toList()
        assertEquals(Loading, french.first())
        assertEquals("fr-FR", (french.last() as User).preferences!!.language)
        // A failed language lookup, or none saved, still signs up, in en-GB.
        val fallback = RegisterUserFlow(request("gb.$stamp@example.com"), accounts())(Failure(error = IllegalStateException())).toList()
        assertEquals("en-GB", (fallback.last() as User).preferences!!.language)
        val unset = RegisterUserFlow(request("n.$stamp@example.com"), accounts())(Success(null)).toList()
        assertEquals("en-GB", (unset.last() as User).preferences!!.language)
        // The same login twice: the backend's 409 ends the flow as a Failure after Loading.
        val again = RegisterUserFlow(request("fr.$stamp@example.com"), accounts())(Success("fr-FR")).toList()
        // The first login is taken by now, so the backend's 409 ends the flow as a Failure.
        assertEquals(409, ((again.last() as Failure).error as CustomHttpError).statusCode)
    }

    @Test
    fun theUserIsCachedAndReadBackAndBookmarksComeAsResults() = runBlocking {
        val accounts = accounts()
        val domain: app.repository.AccountRepository = accounts
        // An error answer ends the user flow with one Failure, not an exception (not signed in: 401).
        assertEquals(401, ((domain.fetchUserInformation().single() as Failure).error as CustomHttpError).statusCode)

        signIn()
        // UserFlow emits the fetched user into the collector of the surrounding flow builder, so
        // single() receives it.
        val user = flow<User> { UserFlow(this, accounts.remoteSource as app.flows.AccountRepository, USER_ID) }.single()
        assertEquals(USER_ID, user.id)
        // Caching writes the user under USER_CACHE and passes it on; the cache reads the same user back.
        val store = accounts.userInformationRepository as UserCacheStore
        assertNull(store.getCachedUser())
        // The lambda runs as a suspend (User) -> Flow: for the user it writes the cache entry and
        // emits Success(user), which flatMapConcat passes on.
        val passed = flowOf(user).flatMapConcat(block<User, Flow<Any?>>(CacheUserLambda(accounts, null))).single()
        assertEquals(Success(user), passed)
        assertEquals(user, store.getCachedUser())
        // An unreadable entry is no user, not an error; an unset language is Success(null).
        preferences.putString("{not json", "USER_CACHE")
        assertNull(store.getCachedUser())
        // With no language saved, the lookup emits Success(null) rather than a default.
        assertEquals(Success(null), store.getDefaultLanguage().single())

        // A bookmark: Success(true) when saved, Success(false) for a location the backend does not know.
        @Suppress("UNCHECKED_CAST")
        suspend fun bookmark(location: String) = withContext(Dispatchers.IO,
            LocationAccountSuspend(accounts, USER_ID, location, null) as suspend CoroutineScope.() -> Flow<*>).single()
        assertEquals(Success(true), bookmark("loc-nantes-ile"))
        // An unknown location gives Success(false), not a Failure.
        assertEquals(Success(false), bookmark("loc-nowhere"))
    }
}
