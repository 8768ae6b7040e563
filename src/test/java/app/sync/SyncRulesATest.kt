/*
 * Runs the account, terms, reservation-rule and browser-information use cases against the test
 * backend and checks how each turns an answer into a result: the language a sign-up or terms
 * request carries, what a failed call becomes (an empty list, a Failure holding the HTTP error, a
 * reason object or false) and what the stores read back. Every repository is rebuilt per test from
 * the same Koin context and preferences, so stores built separately still see the same saved data.
 * Tests that change the shared account put it back afterwards.
 */
package app.sync

import api.service.NetworkTest
import app.domain.LoginMethod
import app.domain.PaymentMean
import app.error.ConflictReason
import app.error.GoneReason
import app.error.NotFoundFailure
import app.error.NotFoundReason
import app.flows.DraftRepository
import app.flows.ScratchRepository
import app.models.ContactType
import app.models.UserSignUp
import app.prefs.PreferenceManager
import app.repository.AccountRepository
import app.repository.PaymentMeansRepository
import app.result.Failure
import app.result.Loading
import app.result.Result
import app.result.Success
import com.draririo.ev.msp.api.CustomHttpError
import com.draririo.ev.msp.domain.models.BrowserInfo
import com.draririo.ev.msp.domain.models.EmployerHostingValidationEmailResponse
import com.draririo.ev.msp.domain.models.ReferenceReservation
import com.draririo.ev.msp.domain.models.ValidationEmailStatus
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.domain.models.account.UserPreferences
import com.draririo.ev.msp.domain.models.terms.TermsScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Protocol
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * The rules the use cases of app/sync decide, run through the first-commit code against the stand-in backend: which
 * language a sign-up, the pending terms and a language change go out with, what a failed call turns into (an empty
 * list, a Failure with the HTTP error, a reason object or false), and what the browser-information store reads back.
 */
class SyncRulesATest : NetworkTest() {

    /** Builds a remote source as app/di4 does: Retrofit interfaces from Koin, every mapper from its one constructor. */
    private fun <T : Any> build(type: Class<T>): T = type.cast(
        if (type.isInterface) GlobalContext.get().get<Any>(type.kotlin)
        else type.constructors.single().let { c -> c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray()) }
    )

    /**
     * Type inference from the constructor parameter picks the class, so remote() alone builds
     * whatever remote source a constructor expects.
     */
    private inline fun <reified T : Any> remote(): T = build(T::class.java)

    /**
     * Read from Koin on every access rather than kept in a field.
     */
    private val preferences: PreferenceManager get() = GlobalContext.get().get()

    /**
     * A new store on each call; stores built at different points agree because they all read and
     * write the same preferences.
     */
    private fun userCache() = UserCacheStore(ScratchRepository(), tokenStorage, preferences)

    /** The domain account repository as the app builds it: over app.flows.AccountRepository and the user cache. */
    private fun accounts() = UserAccountRepositoryImpl(remote<app.flows.AccountRepository>(), userCache(), BrowserInfoStore(preferences), tokenStorage)

    /** Runs a first-commit suspend lambda of app/sync the way its callers do: withContext(Dispatchers.IO, lambda). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> onIo(lambda: Any): T = withContext(Dispatchers.IO, lambda as suspend CoroutineScope.() -> T)

    /**
     * A bodiless response wrapped as CustomHttpError, enough for the mappers, which are only
     * checked on the status code here.
     */
    private fun httpError(code: Int) = CustomHttpError(
        okhttp3.Response.Builder().request(Request.Builder().url("http://localhost/").build())
            .protocol(Protocol.HTTP_1_1).code(code).message("status $code").build()
    )

    @Test
    fun httpErrorsBecomeTheReasonObjectsTheScreensCheck() = runBlocking<Unit> {
        // single() also requires the flow to end after exactly one emission, so a mapper that
        // emitted twice or rethrew would fail here.
        suspend fun <T> Flow<Result<T>>.error() = (single() as Failure).error
        // The exception thrown in the flow builder reaches catch, and the mapper emits the
        // replacement result in its place.
        assertSame(NotFoundReason, flow<Result<Unit>> { throw httpError(404) }.catch { mapError26(it) }.error())
        assertSame(GoneReason, flow<Result<Unit>> { throw httpError(410) }.catch { mapError26(it) }.error())
        // mapError27 reports a 404 as NotFoundFailure, not NotFoundReason; mapError29 alone gives 409 its own reason.
        assertSame(NotFoundFailure, flow<Result<Unit>> { throw httpError(404) }.catch { mapError27(it) }.error())
        assertSame(ConflictReason, flow<Result<Any?>> { throw httpError(409) }.catch { mapError29(it) }.error())
        // Any other status, and any other throwable, reaches the collector unchanged.
        assertEquals(500, (flow<Result<Unit>> { throw httpError(500) }.catch { mapError26(it) }.error() as CustomHttpError).statusCode)
        val other = IllegalStateException("x")
        assertSame(other, flow<Result<Any?>> { throw other }.catch { mapError29(it) }.error())
        // A 404 on the e-mail validation is no error: the e-mail is reported as FAILED, with nothing else known.
        val validation = flow<Result<EmployerHostingValidationEmailResponse?>> { throw httpError(404) }.catch { mapError8(it) }.single()
        // The 404 becomes a Success, not a Failure, carrying a response whose only status is
        // FAILED.
        assertEquals(ValidationEmailStatus.FAILED, (validation as Success).value?.status)
        assertNull(validation.value?.subscriptionContractId)
        // Other statuses on the e-mail validation stay Failures holding the original 403 error.
        assertEquals(403, (flow<Result<EmployerHostingValidationEmailResponse?>> { throw httpError(403) }.catch { mapError8(it) }
            .error() as CustomHttpError).statusCode)
    }

    @Test
    fun aSignUpGoesOutInTheCachedLanguageAndATakenLoginEndsInOneFailure() = runBlocking<Unit> {
        // putString takes the value first and the key second.
        preferences.putString("fr-FR", "DEFAULT_LANGUAGE")
        // A fresh login per run, from nanoTime, so the first registration never meets a login left
        // on the shared backend by an earlier run.
        val login = "sync-a-${System.nanoTime()}@example.com"
        val signUp = UserSignUp(login, LoginMethod.PASSWORD, PASSWORD, true, ContactType.MOBILE, emptyList<Any>(), null)

        // The lambda is run on Dispatchers.IO, and the flow it returns is collected whole so
        // Loading and the final item are both seen.
        val results = onIo<Flow<Any?>>(LocationsCollector(signUp, null, accounts())).toList()
        // Loading first, then the user the backend created (RegisterUserFlow emits it as it comes, not in a Success).
        assertEquals(Loading, results.first())
        val user = results.last() as User
        assertEquals(login, user.login)
        assertEquals("fr-FR", user.preferences.language)

        // The same login again: the backend's 409 ends the flow as one Failure, after Loading, instead of throwing.
        val again = onIo<Flow<Any?>>(LocationsCollector(signUp, null, accounts())).toList()
        // Exactly two items, Loading and the Failure: the 409 neither throws nor emits a user.
        assertEquals(2, again.size)
        assertEquals(409, ((again.last() as Failure).error as CustomHttpError).statusCode)
    }

    @Test
    fun termsComeInTheCachedLanguageAndAFailedLoadIsAnEmptyList() = runBlocking<Unit> {
        signIn()
        // The remote source comes from remote(), whose type is taken from the constructor
        // parameter.
        val terms = TermsRepository(remote(), userCache())
        preferences.putString("fr-FR", "DEFAULT_LANGUAGE")
        // The flow emits the whole list of terms once; the cached language selects the French
        // document name.
        val french = terms.fetchTerms(TermsScope.PAYGO, "vendor-fr").single()
        assertEquals(listOf("CGV-PAYGO-FR"), french.map { it.terms })
        assertEquals("Conditions de vente des recharges", french.single().documentName)

        // No language cached: the terms come in en-GB.
        preferences.remove("DEFAULT_LANGUAGE")
        // The first single() takes the one emission, the second the one document in that list.
        assertEquals("Sale terms for charges", terms.fetchTerms(TermsScope.PAYGO, "vendor-fr").single().single().documentName)

        // An unknown vendor: the call fails (404), and the collector gets an empty list, not an error.
        assertEquals(emptyList<Any>(), terms.fetchTerms(TermsScope.PAYGO, "no-such-vendor").single())
    }

    @Test
    fun aPaymentMeanIsReadByIdAndAnUnknownIdIsOneFailureCarryingTheHttpError() = runBlocking<Unit> {
        signIn()
        val repository: AccountRepository = accounts()
        // fetchUserProfile is given the user and a payment-mean id and emits that payment mean as
        // a Success.
        val found = repository.fetchUserProfile(USER_ID, "pm-0001").single()
        assertEquals("pm-0001", ((found as Success<*>).value as PaymentMean).id)

        val missing = repository.fetchUserProfile(USER_ID, "pm-unknown").single()
        // An unknown id gives one Failure that still holds the backend's 404, not a mapped reason.
        assertEquals(404, ((missing as Failure).error as CustomHttpError).statusCode)
    }

    @Test
    fun aLanguageChangeIsSavedOnTheAccountAndARefusedSaveReadsAsFalse() = runBlocking<Unit> {
        signIn()
        val repository = accounts()
        val spanish = UserPreferences("es-ES", listOf("NEWSLETTER"), listOf("loc-lyon-bellecour"), null)
        // Success(true) alone would not prove the write, so the next line reads the user back
        // straight from the account API.
        val saved = onIo<Flow<Any?>>(UpdateLanguageRemoteFlow(repository, USER_ID, spanish, null)).single()
        assertEquals(Success(true), saved)
        assertEquals("es-ES", service<api.service.AccountApi>().getUser(USER_ID).body()!!.preferences?.language)

        // The backend refuses a malformed language (400): the save reads as Success(false), not as a Failure.
        val refused = onIo<Flow<Any?>>(UpdateLanguageRemoteFlow(repository, USER_ID, UserPreferences("english", emptyList<String>(), emptyList<String>(), null), null)).single()
        assertEquals(Success(false), refused)
        // Puts the account's preferences back for other tests; its result is not checked.
        onIo<Flow<Any?>>(UpdateLanguageRemoteFlow(repository, USER_ID, UserPreferences("en-GB", listOf("NEWSLETTER"), listOf("loc-lyon-bellecour"), null), null)).single()
    }

    @Test
    fun theReservationRulesAreLoadedFromTheBackendAndKeptInTheUserCache() = runBlocking<Unit> {
        // The repository is reached through the PaymentMeansRepository interface, which is how
        // callers see it.
        val repository: PaymentMeansRepository = ReferenceReservationRepository(DraftRepository(), remote(), userCache())
        // The flow emits one Success holding the rules the backend returned.
        val rules = (repository.syncReferences().single() as Success).value
        assertTrue(rules.reservationAllowed)
        assertEquals(30, rules.maxReservationDuration)
        // What was emitted is what the cache now holds, under the key the app reads it back from.
        val stored = preferences.getString("ReferenceReservation")!!
        // The cache's own json configuration decodes the stored text, and the result must equal
        // what the flow emitted.
        assertEquals(rules, userCache().json.decodeFromString(ReferenceReservation.`$serializer`.INSTANCE, stored))
    }

    @Test
    fun browserInformationIsReadBackAndUnreadableDataCountsAsAbsent() {
        // Nothing is stored under BrowserInfoSPKey yet, so the store reads null.
        val store = BrowserInfoStore(preferences)
        assertNull(store.getBrowserInfo())
        val info = BrowserInfo(false, "fr-FR", 24, 2340, 1080, "-60", "Mozilla/5.0")
        // The entry is written with the store's own json, so this checks the read path against the
        // store's own encoding.
        preferences.putString(store.json.encodeToString(BrowserInfo.`$serializer`.INSTANCE, info), "BrowserInfoSPKey")
        assertEquals(info, store.getBrowserInfo())

        // Text that does not decode as a BrowserInfo, and an empty entry, both read as null
        // instead of throwing.
        preferences.putString("{not json", "BrowserInfoSPKey")
        assertNull(store.getBrowserInfo())
        preferences.putString("", "BrowserInfoSPKey")
        assertNull(store.getBrowserInfo())
    }
}
