/*
 * Checks the global Koin container: every listed network type resolves, and twice to the same
 * instance, so each is a single, and AuthService holds the very TokenStorage the container hands
 * out.
 */
package api.service

import app.auth.AuthInterceptor
import app.auth.AuthService
import app.auth.TokenStorage
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.core.context.GlobalContext
import terms.api.Client
import tc.UserProfileApi

class NetworkModuleTest : NetworkTest() {

    @Test
    fun everyBeanOfTheNetworkModuleResolvesOnceFromTheSharedTokenStorage() {
        val types = listOf(ChargingApi::class, RawApi::class, AccountApi::class, ApiClientFactory::class, ReferenceApi::class,
            AuthApi::class, AccountTypeApi::class, AuthInterceptor::class, AuthService::class, TokenStorage::class,
            NetworkSource::class, GeocodingApi::class, CardPaymentApi::class, OrderApi::class, ContractApi::class,
            ConfigApi::class, BillingApi::class, Client::class, HttpClients::class, UserProfileApi::class)
        val koin = GlobalContext.get()
        // simpleName is the failure message, naming the type whose two lookups differ.
        types.forEach { assertSame(it.simpleName, koin.get<Any>(it), koin.get<Any>(it)) }
        assertSame(koin.get<TokenStorage>(), koin.get<AuthService>().tokenStorage)
    }
}
