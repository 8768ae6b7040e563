/*
 * Tests the authentication error paths against the backend and token storage inherited from
 * NetworkTest: an expired access token must be refreshed and the call replayed, a refused refresh
 * token must clear the stored session, and a server error body must be parsed into
 * CustomHttpError's model. Each test runs its suspend calls inside runBlocking.
 */
package api.service

import app.auth.USER_REFRESH_TOKEN_KEY
import com.draririo.ev.msp.api.CustomHttpError
import com.draririo.ev.msp.api.models.errorserver.ErrorServerCodeModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The error paths of the HTTP clients: token refresh by the authenticator, and server error bodies. */
class AuthenticationErrorsTest : NetworkTest() {

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() = runBlocking {
        signInWithRefreshToken()
        val expired = tokenStorage.loadAuthentication()!!.accessToken
        // Expiring after sign-in forces the next call through the refresh path while a refresh
        // token is stored.
        backend.expireAccessTokens(LOGIN)

        val response = service<AccountApi>().getUser(USER_ID)

        assertEquals(200, response.code())
        assertEquals(LOGIN, response.body()!!.login)
        assertNotEquals(expired, tokenStorage.loadAuthentication()!!.accessToken)
        // the new token is the one the backend accepts now
        assertEquals(200, service<AccountApi>().getProfile(USER_ID).code())
    }

    @Test
    fun refusedRefreshTokenSignsTheUserOut() = runBlocking {
        signInWithRefreshToken()
        tokenStorage.preferences.putString("revoked-refresh-token", USER_REFRESH_TOKEN_KEY)
        backend.expireAccessTokens(LOGIN)

        // When the refresh fails, the caller sees the 401 response, and neither the session nor
        // the refresh token stays stored.
        assertEquals(401, service<AccountApi>().getUser(USER_ID).code())
        assertNull(tokenStorage.loadAuthentication())
        assertNull(tokenStorage.preferences.getString(USER_REFRESH_TOKEN_KEY))
    }

    @Test
    fun serverErrorBodyIsReadAsErrorServerModel() = runBlocking {
        val refused = service<AuthApi>().signIn(LOGIN, "wrong-password")
        // Built the same way HttpErrorRecovery builds it, so this checks the error that callers
        // receive.
        val error = CustomHttpError(refused.raw().newBuilder().body(refused.errorBody()).build())
        assertEquals(401, error.statusCode)
        assertEquals(ErrorServerCodeModel.ACCOUNT_USER_ACCESS_DENIED, error.errorModel!!.code)
        assertEquals("wrong password", error.errorModel!!.message)
    }
}
