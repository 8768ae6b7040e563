// Written from its callers (qc/ServiceFactory builds it from TokenStorage; HttpClients sets it as the authenticator; RefreshTokenContinuation reads tokenStorage and authApi).
package app.auth

import api.service.AuthApi
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class AuthService(val tokenStorage: TokenStorage) : Authenticator, KoinComponent {

    /**
     * Resolved from Koin only when value is first read, not when AuthService is built.
     */
    val authApi: Lazy<AuthApi> = inject()

    /** On a 401, refreshes the token once; a request that already failed after a retry is given up. */
    override fun authenticate(route: Route?, response: Response): Request? {
        // When priorResponse is non-null, this 401 came after an earlier attempt. Returning null
        // hands that 401 to the caller instead of refreshing again.
        if (response.priorResponse != null) return null
        // authenticate cannot suspend, so runBlocking blocks the calling thread until
        // refreshAuthentication returns. A returned Request is retried; null ends the attempt.
        return runBlocking { refreshAuthentication(this@AuthService, response) }
    }
}
