/*
 * Builds the network services and auth objects that ServiceModule registers, choosing what to
 * build from the integer id stored in each instance. Koin calls invoke with the current scope, and
 * invoke switches on id and returns one object per call. Most branches create a Retrofit service
 * through RetrofitFactory, two return an existing object, and the rest resolve a dependency from
 * the scope before constructing. The companion holds one shared instance for each id from 0 to 19,
 * and ServiceModule passes each of them to Koin as a singleton definition.
 */
package qc

import app.prefs.PreferenceManager
import kotlin.jvm.internal.Lambda
import api.service.AccountApi
import api.service.AccountTypeApi
import api.service.ApiClientFactory
import api.service.AuthApi
import api.service.BillingApi
import api.service.CardPaymentApi
import api.service.ChargingApi
import api.service.ConfigApi
import api.service.ContractApi
import api.service.GeocodingApi
import api.service.HttpClients
import api.service.NetworkSource
import api.service.OrderApi
import api.service.RawApi
import api.service.ReferenceApi
import api.service.RetrofitFactory
import app.auth.AuthInterceptor as AuthChecker
import app.auth.AuthService
import app.auth.TokenStorage
import terms.api.Client
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tc.UserProfileApi

/**
 * id picks the branch of invoke. The two-argument Lambda arity matches the Function2 of scope and
 * parameters that Koin calls.
 */
class ServiceFactory(@JvmField val id: Int) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    /**
     * The result is typed Any, so the only type check is the cast Koin makes on lookup. Each
     * branch must return an object of the type its definition is registered under. Any id outside
     * 0 to 18 falls to else and builds AuthService.
     */
    override fun invoke(whereParams: Scope, it: ParametersHolder) = when (id) {
        // PreferenceManager is resolved with no qualifier and no parameters. It must be resolvable
        // in this scope when the branch first runs.
        0 -> TokenStorage(whereParams.get(PreferenceManager::class, null, null))
        1 -> RetrofitFactory.create(
            NetworkSource::class.java,
            "https://api.mapbox.com/"
        )

        2 -> RetrofitFactory.create(
            GeocodingApi::class.java,
            "https://api.mapbox.com/"
        )

        3 -> {
            // shared Retrofit builder with a client built from the shared client builder
            val client = RetrofitFactory.clientBuilder.build()
            // This branch sets no base URL, so CardPaymentApi relies on whatever base URL
            // RetrofitFactory.retrofitBuilder already carries.
            val retrofitBuilder = RetrofitFactory.retrofitBuilder
            retrofitBuilder.client(client)
            retrofitBuilder.build().create(CardPaymentApi::class.java)
        }

        4 -> RetrofitFactory.create(
            OrderApi::class.java,
            "https://prod.backend.example/slms/"
        )

        5 -> RetrofitFactory.create(
            ContractApi::class.java,
            "https://prod.backend.example/slms/"
        )

        6 -> RetrofitFactory.create(
            ConfigApi::class.java,
            "https://prod.backend.example/slms/"
        )

        7 -> RetrofitFactory.create(
            BillingApi::class.java,
            "https://prod.backend.example/slms/"
        )

        8 -> RetrofitFactory.create(
            Client::class.java,
            "https://prod.backend.example/slms/"
        )

        // Returns the existing HttpClients instance instead of constructing one.
        9 -> HttpClients.INSTANCE

        10 -> RetrofitFactory.create(
            ChargingApi::class.java,
            "https://prod.backend.example/slms/"
        )

        // Returns the UserProfileApi object itself, not a new instance.
        11 -> UserProfileApi

        12 -> {
            // These are the same steps as id 3, so RawApi also depends on the base URL the shared
            // builder already holds.
            val client = RetrofitFactory.clientBuilder.build()
            val retrofitBuilder = RetrofitFactory.retrofitBuilder
            retrofitBuilder.client(client)
            retrofitBuilder.build().create(RawApi::class.java)
        }

        13 -> RetrofitFactory.create(
            AccountApi::class.java,
            "https://prod.backend.example/slms/"
        )

        // Like id 0, this needs PreferenceManager resolvable from the scope.
        14 -> ApiClientFactory(whereParams.get(PreferenceManager::class, null, null))

        15 -> RetrofitFactory.create(
            ReferenceApi::class.java,
            "https://prod.backend.example/slms/"
        )

        16 -> {
            // base URL first, then a client built from the auth client builder
            val retrofitBuilder = RetrofitFactory.retrofitBuilder
            retrofitBuilder.baseUrl(RetrofitFactory.url("https://prod.backend.example/slms/"))
            // Unlike ids 3 and 12, the client here is built from authClientBuilder, not
            // clientBuilder.
            retrofitBuilder.client(RetrofitFactory.authClientBuilder.build())
            retrofitBuilder.build().create(AuthApi::class.java)
        }

        17 -> RetrofitFactory.create(
            AccountTypeApi::class.java,
            "https://prod.backend.example/slms/"
        )

        // TokenStorage is registered from id 0 in ServiceModule, so this branch and the else
        // branch below need that definition in the same scope.
        18 -> AuthChecker(whereParams.get(TokenStorage::class, null, null))

        else -> AuthService(whereParams.get(TokenStorage::class, null, null))
    }

    /**
     * Field names do not describe what they build; for example, slmsTariffApi carries id 10, which
     * builds ChargingApi. The id alone decides the product.
     */
    companion object {
        @JvmField
        val localDataSource = ServiceFactory(0)
        @JvmField
        val mapboxApi = ServiceFactory(1)
        @JvmField
        val mapboxClient = ServiceFactory(2)
        @JvmField
        val slmsChargingApi = ServiceFactory(3)
        @JvmField
        val slmsStationApi = ServiceFactory(4)
        @JvmField
        val slmsSessionApi = ServiceFactory(5)
        @JvmField
        val slmsUserApi = ServiceFactory(6)
        @JvmField
        val slmsAccountApi = ServiceFactory(7)
        @JvmField
        val slmsPaymentApi = ServiceFactory(8)
        @JvmField
        val defaultSource = ServiceFactory(9)
        @JvmField
        val slmsTariffApi = ServiceFactory(10)
        @JvmField
        val slmsLocaleProvider = ServiceFactory(11)
        @JvmField
        val slmsOkHttpApi = ServiceFactory(12)
        @JvmField
        val slmsBillingApi = ServiceFactory(13)
        @JvmField
        val apiClientFactory = ServiceFactory(14)
        @JvmField
        val slmsSupportApi = ServiceFactory(15)
        @JvmField
        val slmsAuthApi = ServiceFactory(16)
        @JvmField
        val slmsVehicleApi = ServiceFactory(17)
        @JvmField
        val slmsRepository = ServiceFactory(18)
        @JvmField
        val slmsAdapter = ServiceFactory(19)
    }
}
