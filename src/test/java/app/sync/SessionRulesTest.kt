/*
 * Drives the sign-in, session and sign-out code against the test backend and checks what each step
 * emits and stores, then covers smaller rules: name validation, the password reset by e-mailed
 * code, the update check read from Remote Config, information messages, confirmation dialogs, the
 * payment web-form bridge, the location-provider receiver and place search. The lazy fields form
 * one chain per test instance: the user cache and the auth repository both sit on tokenStorage,
 * the sign-out flow wraps both, and the session manager wraps the account repository and that
 * sign-out. So the tokens a sign-in writes are the ones the session reads and the sign-out clears.
 */
package app.sync

import api.service.AuthApi
import api.service.NetworkTest
import app.account.AuthenticationRepositoryProvider
import app.account.SessionManager
import app.account.UserAuthenticationFlow
import app.auth.USER_REFRESH_TOKEN_KEY
import app.flows.AppUpdateFlow
import app.flows.AppUpdateRepository
import app.flows.ScratchRepository
import app.charging.uimodel.PaymentAccepted
import app.charging.uimodel.ReservationAccepted
import app.main.ConfirmationMapper
import app.main.ErrorMessageMapper
import app.main.MessageRepository
import app.main.ProviderStateReceiver
import app.main.WebConfigBridge
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.mapper.AppUpdateModelMapper
import app.prefs.PreferenceManager
import app.domain.PasswordPayload
import app.result.Failure
import app.result.Loading
import app.result.Result
import app.result.Success
import auth.UserSignIn
import api.service.ApiClientFactory
import com.draririo.ev.msp.api.CustomHttpError
import com.draririo.ev.msp.api.models.auth.AuthenticationModel
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.slms.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * Sign-in and session rules through the first-commit code against the stand-in backend: the sign-in stores the access
 * and refresh tokens, the session load reads the signed-in user (refreshing an expired token), a failed session load and
 * the sign-out drop the tokens and the cached user; plus the password-reset request, the app-update check and the
 * error messages the screens show.
 */
@Suppress("UNCHECKED_CAST")
class SessionRulesTest : NetworkTest() {

    /**
     * Builds an object the way the app's wiring would: an interface comes from the running Koin
     * context, and a class must have exactly one public constructor (single() throws otherwise),
     * each of whose parameter types is built by the same rule, recursively.
     */
    private fun <T : Any> build(type: Class<T>): T = type.cast(
        if (type.isInterface) GlobalContext.get().get<Any>(type.kotlin)
        else type.constructors.single().let { c -> c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray()) }
    )

    /**
     * A getter rather than a stored value, so every access asks the current Koin context again
     * instead of keeping the instance seen first.
     */
    private val preferences: PreferenceManager get() = GlobalContext.get().get()
    /**
     * Lazy, and JUnit makes a new instance for each test method, so each test gets its own store.
     * The store shares tokenStorage with the auth repository below, which is how a sign-in becomes
     * visible to the session.
     */
    private val store by lazy { UserCacheStore(ScratchRepository(), tokenStorage, preferences) }
    private val accounts by lazy {
        // The account repository gets the same user cache as the sign-out flow, so a cache the
        // session loads is the cache the sign-out drops.
        UserAccountRepositoryImpl(build(app.flows.AccountRepository::class.java), store, BrowserInfoStore(preferences), tokenStorage)
    }
    /**
     * The inner app.flows.AuthRepository and the outer one are both given tokenStorage; tokens
     * written on sign-in and read on refresh go through that one storage.
     */
    private val auth by lazy { AuthRepository(app.flows.AuthRepository(service<AuthApi>(), tokenStorage), tokenStorage) }
    private val signOut by lazy { UserAuthenticationFlow(store, auth) }
    /**
     * The session manager is given the sign-out flow, which is what lets a failed loadSession sign
     * out on its way to the Failure.
     */
    private val session by lazy { SessionManager(accounts, signOut) }

    /**
     * Collects every emission of the sign-in use case, insists the first is Loading and returns
     * the last, the final Success or Failure. A sign-in that emitted nothing would fail on first()
     * rather than return.
     */
    private fun signInAs(password: String = PASSWORD) =
        runBlocking { AuthenticationRepositoryProvider(auth)(UserSignIn(LOGIN, password)).toList() }.also { assertEquals(Loading, it.first()) }.last()

    @Test
    fun signInStoresBothTokensAndTheSessionReadsTheSignedInUser() {
        // The cast throws if the sign-in failed, so a wrong seed password surfaces here as a
        // ClassCastException rather than a failed assert.
        val result = signInAs() as Success<AuthenticationModel>
        val stored = tokenStorage.loadAuthentication()!!
        assertEquals(result.value.accessToken, stored.accessToken)
        // The refresh token is stored under USER_REFRESH_TOKEN_KEY beside the access token that
        // loadAuthentication returns.
        assertNotNull(tokenStorage.preferences.getString(USER_REFRESH_TOKEN_KEY))

        // single() also asserts the session emits exactly one result, with no Loading before it.
        val user = runBlocking { session().single() }
        assertEquals(USER_ID, ((user as Success<*>).value as User).id)
        assertTrue(runBlocking { session.loadOnlineSession().single() })
    }

    @Test
    fun aWrongPasswordIsOneFailureWithThe401AndStoresNothing() {
        // The backend answers a wrong password with 401; the use case turns it into a Failure
        // instead of throwing.
        val result = signInAs("wrong-password")
        val error = (result as Failure).error as CustomHttpError
        assertEquals(401, error.statusCode)
        // The same 401 maps to the access-denied text and is not counted as a server error, so the
        // screen shows a user message rather than a server-fault one.
        assertEquals(R.string.account_user_access_denied, ErrorMessageMapper.toMessageResId(error))
        assertFalse(ErrorMessageMapper.isServerError(error))
        assertNull(tokenStorage.loadAuthentication())
        assertNull(tokenStorage.preferences.getString(USER_REFRESH_TOKEN_KEY))
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedWithTheStoredRefreshToken() {
        signInAs()
        val before = tokenStorage.loadAuthentication()!!.accessToken
        // Makes the backend reject the access token just stored, so the next authenticated call
        // only succeeds if the session falls back to the refresh token.
        backend.expireAccessTokens(LOGIN)

        // loadSession has to succeed despite the rejected token, and the stored access token must
        // then differ from the one before, proving a new one was fetched and written back.
        assertTrue(runBlocking { session.loadSession().single() } is Success<*>)
        val after = tokenStorage.loadAuthentication()!!.accessToken
        assertNotNull(after)
        assertNotEquals(before, after)
    }

    @Test
    fun aFailedSessionLoadSignsOutAndTheSignOutDropsTokensAndCachedUser() {
        // Signed in, with a cached user: the sign-out (UserAuthenticationFlow) drops both tokens and the cache.
        signInAs()
        // save takes the value first and the key second, so this stores the text {} under
        // USER_CACHE.
        preferences.save("{}", "USER_CACHE")
        // Called for its sign-out effect: with tokens stored, the three asserts below show it
        // clears both tokens and the cached user.
        runBlocking { signOut.observeUserInformation() }
        assertNull(tokenStorage.loadAuthentication())
        assertNull(tokenStorage.preferences.getString(USER_REFRESH_TOKEN_KEY))
        assertNull(preferences.getString("USER_CACHE"))

        // Not signed in: the plain load fails and keeps the cache; loadSession fails and signs out on the way.
        preferences.save("{}", "USER_CACHE")
        assertTrue(runBlocking { session().single() } is Failure)
        assertFalse(runBlocking { session.loadOnlineSession().single() })
        assertEquals("{}", preferences.getString("USER_CACHE"))
        // The Failure keeps the backend's 401 as a CustomHttpError; unlike session() above,
        // loadSession also runs the sign-out, which the null cache on the next line shows.
        val failed = runBlocking { session.loadSession().single() }
        assertEquals(401, ((failed as Failure).error as CustomHttpError).statusCode)
        assertNull(preferences.getString("USER_CACHE"))
    }

    @Test
    fun namesAreCheckedForForbiddenCharactersAndEmptiness() {
        // Letters, spaces, hyphens and apostrophes pass; an empty string also passes, so emptiness
        // is left to isEmptyOrInvalid.
        assertTrue(SessionManager.isValidText("Jean-Luc O'Neil"))
        assertTrue(SessionManager.isValidText(""))
        assertFalse(SessionManager.isValidText("a@b"))
        assertFalse(SessionManager.isValidText("Smith."))
        // A valid non-empty name with a false second argument is the only shown case that yields
        // false; a true second argument makes it count as invalid regardless of the text.
        assertFalse(SessionManager.isEmptyOrInvalid("Anne", false))
        assertTrue(SessionManager.isEmptyOrInvalid("Anne", true))
        assertTrue(SessionManager.isEmptyOrInvalid("", false))
        assertTrue(SessionManager.isEmptyOrInvalid(null, false))
    }

    /**
     * Makes a real OkHttp response with a JSON error body and wraps it, so the message mapper can
     * be checked for a status and error code without a network call.
     */
    private fun httpError(code: Int, errorCode: String) = CustomHttpError(
        okhttp3.Response.Builder().request(okhttp3.Request.Builder().url("http://localhost/").build())
            .protocol(okhttp3.Protocol.HTTP_1_1).code(code).message("status $code")
            .body("""{"code":"$errorCode","message":"x"}""".toResponseBody("application/json".toMediaType())).build()
    )

    @Suppress("UNCHECKED_CAST")
    private fun resetRequest(email: String): List<Any?> = runBlocking {
        // PlatformEmailRequest is used as a suspend block over CoroutineScope; the unchecked cast
        // lets it run through withContext on Dispatchers.IO, as the callers do.
        val lambda = PlatformEmailRequest(accounts, email, "ANDROID", null) as suspend CoroutineScope.() -> Flow<Any?>
        withContext(Dispatchers.IO, lambda).toList()
    }

    @Test
    fun aPasswordResetIsRequestedForAKnownEmailOnly() {
        // A known login yields a single Success(true) with no Loading first, and the backend
        // records a code for that address.
        assertEquals(listOf(Success(true)), resetRequest(LOGIN))
        assertNotNull(backend.lastCodeSentTo(LOGIN))

        // The backend's 404 for an unknown address is told as Success(false): the request only reports whether it went through.
        assertEquals(listOf(Success(false)), resetRequest("nobody@example.com"))
        // The not-found code maps to its own message resource even though the reset flow itself
        // never emits a Failure for it.
        assertEquals(R.string.account_user_not_found, ErrorMessageMapper.toMessageResId(httpError(404, "account.user.not_found")))
    }

    private fun newPassword(code: String, password: String): List<Any?> = runBlocking {
        // The flow is built with the runBlocking scope and collected whole, so Loading and the
        // final result are both in the list.
        UpdateLocationFlow(accounts, code, PasswordPayload(password))(this).toList()
    }

    @Test
    fun theEmailedCodeSetsANewPasswordOnceAndABadCodeChangesNothing() {
        resetRequest(LOGIN)
        val code = backend.lastCodeSentTo(LOGIN)!!
        assertEquals(listOf(Loading, Success(true)), newPassword(code, "NewPassword2"))
        // After the change only the new password signs in; the old one gives a Failure.
        assertTrue(signInAs("NewPassword2") is Success<*>)
        assertTrue(signInAs(PASSWORD) is Failure)
        // The code is used up: a second use (or any unknown code) is told as Success(false).
        assertEquals(listOf(Loading, Success(false)), newPassword(code, PASSWORD))
        assertTrue(signInAs("NewPassword2") is Success<*>)

        // Put the seed password back for the other tests of this class (they share one backend).
        resetRequest(LOGIN)
        assertEquals(Success(true), newPassword(backend.lastCodeSentTo(LOGIN)!!, PASSWORD).last())
    }

    @Test
    fun theUpdateCheckReadsRemoteConfigInOrder() {
        // The update flow reads its entries from Remote Config through the repository and mapper.
        val updates = AppUpdateFlow(AppUpdateRepository(ApiClientFactory(preferences), AppUpdateModelMapper()))
        try {
            // Sets the Remote Config value the update check reads; the finally block resets it to
            // null so later tests do not see it.
            FirebaseRemoteConfig.setValueForTest("slms_android_update",
                """[{"minSdk":26,"versionCode":"412"},{"minSdk":21,"versionCode":"398"}]""")
            // The fetch's completion listener runs on the main looper (as in the app): collect on IO, run the looper here.
            val pending = CoroutineScope(Dispatchers.IO).async { updates().single() }
            // The test thread owns the main looper, so it must idle it itself; each pass runs any
            // posted work, such as the fetch listener, then sleeps 5 ms until the IO coroutine
            // completes.
            while (!pending.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
            val list = runBlocking { pending.await() }
            // Entries come back in the order of the JSON array, not sorted: 26 before 21.
            assertEquals(listOf(26 to "412", 21 to "398"), list.map { it.minSdk to it.versionCode })
        } finally {
            FirebaseRemoteConfig.setValueForTest("slms_android_update", null)
        }
    }

    @Test
    fun anInformationMessageIsShownOnceByNameAndANamelessOneNever() {
        val messages = MessageRepository(preferences)
        val json = """{"name":"works-2026","texts":[{"language":"en","title":"Works","body":"Stations closed"}]}"""
        // The first load of a named message returns it; the second with the same name returns null
        // because the shown name is remembered in preferences.
        assertEquals("works-2026", messages.loadAppInformationMessage(json)!!.name)
        assertNull(messages.loadAppInformationMessage(json))
        // A different name is new and is returned; a message with no name is never returned.
        assertEquals("other", messages.loadAppInformationMessage(json.replace("works-2026", "other"))!!.name)
        assertNull(messages.loadAppInformationMessage("""{"texts":[]}"""))
        // No text given: Remote Config's android_application_message is read (the settings file has none).
        assertNull(messages.loadAppInformationMessage(null))
    }

    @Test
    fun theConfirmationDialogDependsOnTheConfirmationType() {
        val anonymous = ConfirmationMapper.toDialogConfig(PaymentAccepted(true))
        val signedIn = ConfirmationMapper.toDialogConfig(PaymentAccepted(false))
        // Zero means no extra text for an anonymous payment; a signed-in payment adds the e-mail
        // notice.
        assertEquals(0, anonymous.additionalInformation)
        assertEquals(R.string.fragment_payment_page_confirmation_email_message, signedIn.additionalInformation)
        val reservation = ConfirmationMapper.toDialogConfig(ReservationAccepted("30 min"))
        // Only the reservation carries a params bundle, holding its duration under
        // confirmTypeParam; the payment config has none.
        assertEquals("30 min", reservation.params!!.getString("confirmTypeParam"))
        assertEquals(R.string.fragment_payment_page_confirmation_back_to_the_map_button, reservation.titleBtAction1)
        assertNull(signedIn.params)
    }

    @Test
    fun theFiservFormGetsItsFieldsAsJsonAndTheStandInUrl() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // The map holds a value with quotes and a null value to check how the bridge serialises
        // them.
        val bridge = WebConfigBridge(context, hashMapOf<String, String?>("chargetotal" to "12.50", "comment" to "a \"b\"", "none" to null))
        // getMapForm must give valid JSON: the quotes come back unchanged after parsing, so they
        // were escaped, and the null value stays a JSON null rather than being dropped or quoted.
        val form = kotlinx.serialization.json.Json.parseToJsonElement(bridge.getMapForm()).jsonObject
        assertEquals("12.50", form["chargetotal"]!!.jsonPrimitive.content)
        assertEquals("a \"b\"", form["comment"]!!.jsonPrimitive.content)
        assertEquals(kotlinx.serialization.json.JsonNull, form["none"])
        // While this system property is set, getFiservBaseUrl returns it; once cleared, it falls
        // back to the string resource.
        System.setProperty("fiserv.url", backend.baseUrl() + "fiserv/connect")
        try {
            assertEquals(backend.baseUrl() + "fiserv/connect", bridge.getFiservBaseUrl())
        } finally {
            System.clearProperty("fiserv.url")
        }
        assertEquals(context.getString(R.string.fiserv_url), bridge.getFiservBaseUrl())
    }

    @Test
    fun theLocationProviderStateIsOnWhileGpsOrNetworkIsOn() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // The shadow lets the test switch the GPS and network providers on and off.
        val locations = shadowOf(context.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager)
        val receiver = ProviderStateReceiver()
        // Sets both providers, delivers the providers-changed broadcast, idles the main looper so
        // a value posted from onReceive is delivered, and returns the state: true when either
        // provider is on, false when both are off.
        fun changed(gps: Boolean, network: Boolean): Boolean? {
            locations.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, gps)
            locations.setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, network)
            receiver.onReceive(context, android.content.Intent(android.location.LocationManager.PROVIDERS_CHANGED_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
            return receiver.providerState.value?.state
        }
        assertEquals(true, changed(gps = false, network = true))
        assertEquals(false, changed(gps = false, network = false))
        assertEquals(true, changed(gps = true, network = false))
        // Any other broadcast leaves the last state as it was.
        locations.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false)
        // A broadcast of another action is ignored, so the state stays true even though both
        // providers are now off.
        receiver.onReceive(context, android.content.Intent("android.intent.action.AIRPLANE_MODE"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, receiver.providerState.value?.state)
    }

    @Test
    fun thePlaceSearchKeepsToTheAskedCountries() {
        val places = SessionRemoteSource(app.flows.PlaceSearchRemoteRepository(service<api.service.NetworkSource>(), address.prediction.PredictionMapperKt()))
        fun search(country: String) = runBlocking {
            // Builds the search use case with the query, one allowed country and the address type,
            // runs it in the runBlocking scope and collects Loading and the result.
            UpdatePaymentMeanFlow(places, "rue de la republique lyon", listOf(country), listOf("address"))(this).toList()
        }
        val france = search("fr")
        assertEquals(Loading, france.first())
        assertTrue(((france.last() as Success<*>).value as app.domain.SearchPlaces).predictions.isNotEmpty())
        // The same query limited to gb still succeeds but with no predictions, so the country list
        // filters the results.
        assertTrue(((search("gb").last() as Success<*>).value as app.domain.SearchPlaces).predictions.isEmpty())
    }
}
