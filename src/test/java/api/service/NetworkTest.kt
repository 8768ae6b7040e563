/*
 * Base class for Robolectric tests that call the backend. Before each test it makes sure a backend
 * is running for the current test class and its URLs are set as system properties, starts Koin if
 * nothing has, and clears stored tokens. After each test it stops Koin. Subclasses resolve
 * services through service() and sign in through signIn or signInWithRefreshToken, which write
 * into the TokenStorage that the HTTP clients' authenticator reads.
 */
package api.service

import app.auth.AuthService
import app.auth.TokenStorage
import app.auth.USER_REFRESH_TOKEN_KEY
import app.prefs.PreferenceManager
import backend.stub.StubBackend
import com.draririo.ev.msp.api.models.auth.AuthenticationModel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import network.NetworkModule
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Runs each test with Koin started (by the app's Application, with all its modules, or here with the network module)
 * and the stand-in backend behind backend.url and mapbox.url. Koin is stopped after each test, so each test's
 * Application starts it again.
 */
@RunWith(RobolectricTestRunner::class)
abstract class NetworkTest {

    /** A fresh backend (seed state) for each test class, on the same port: HttpClients keeps its authenticator (and
     *  the AuthApi it calls) for the process, so the URL must not change. */
    companion object {
        /**
         * Sign-in credentials and account id that every subclass uses; the tests' assertions
         * expect the backend to know this account.
         */
        const val LOGIN = "driver@example.com"
        const val PASSWORD = "Password1!"
        const val USER_ID = "user-0001"

        lateinit var backend: StubBackend
        /**
         * Null until the first start, which is how freshBackendFor tells a first start from a
         * restart.
         */
        private var backendClass: Class<*>? = null

        fun freshBackendFor(testClass: Class<*>) {
            // Runs before every test, but tests of one class share one backend and its state; only
            // a new class restarts it.
            if (backendClass == testClass) return
            // Port 0 lets the first start take any free port. Later restarts read the old port
            // before stopping, so the URLs stay as they were.
            val port = if (backendClass == null) 0 else backend.port().also { backend.stop() }
            backend = StubBackend.start(port).also {
                // Both base URLs end in a slash, so relative request paths resolve beneath slms/
                // and mapbox/.
                System.setProperty("backend.url", it.baseUrl() + "slms/")
                System.setProperty("mapbox.url", it.baseUrl() + "mapbox/")
            }
            backendClass = testClass
        }
    }

    @Before
    fun startNetwork() {
        freshBackendFor(javaClass)
        // The app's Application (TotalApplication) has started Koin with all its modules; a test run with another
        // Application gets the network module and the preferences here.
        if (GlobalContext.getOrNull() == null) startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module { single { PreferenceManager(androidContext()) } }, NetworkModule.module)
        }
        // Runs after Koin is up. Clearing the tokens makes every test start signed out, whatever
        // an earlier test stored.
        tokenStorage.clearTokens()
    }

    @After
    fun stopNetwork() {
        // Stopping Koin here is what makes the next test's Application, or the branch above, start
        // it afresh.
        stopKoin()
    }

    /**
     * Resolves T from whichever Koin is running; fails if no started module declares T.
     */
    inline fun <reified T : Any> service(): T = GlobalContext.get().get()

    /** The token storage that the HTTP clients' interceptor and authenticator use. HttpClients resolves them once per
     *  process, as the app starts Koin once; here Koin restarts per test, so it is the one of the first test. */
    internal val tokenStorage: TokenStorage
        get() = (RetrofitFactory.clientBuilder.build().authenticator as AuthService).tokenStorage

    /** Signs in through AuthApi and stores the access token as the app's sign-in does. */
    fun signIn() = runBlocking {
        val token = service<AuthApi>().signIn(LOGIN, PASSWORD).body()!!
        tokenStorage.saveAuthentication(token)
    }

    /** Signs in and stores the access and refresh tokens. AuthenticationModel has no refresh token, so this posts the
     *  sign-in form itself to read it; the app has no code yet that stores a refresh token after sign-in. */
    fun signInWithRefreshToken() {
        // The password-grant form is posted with a plain OkHttpClient, so no app interceptor or
        // authenticator touches this request.
        val form = FormBody.Builder().add("username", LOGIN).add("password", PASSWORD).add("grant_type", "password").build()
        val text = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "slms/auth/token").post(form).build())
            .execute().use { it.body!!.string() }
        // The same text is read twice: once into AuthenticationModel for the access token, and
        // once as a raw JSON tree to reach refresh_token.
        tokenStorage.saveAuthentication(Json.decodeFromString<AuthenticationModel>(text))
        val refreshToken = Json.parseToJsonElement(text).jsonObject["refresh_token"]!!.jsonPrimitive.content
        // putString takes the value first and the key second.
        tokenStorage.preferences.putString(refreshToken, USER_REFRESH_TOKEN_KEY)
    }
}
