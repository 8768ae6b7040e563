/*
 * Registers the twenty objects built by ServiceFactory as singleton definitions in a Koin module.
 * invoke receives the module and handles one type at a time. For each, it builds a BeanDefinition
 * in the root scope with no qualifier and the matching ServiceFactory instance. It then saves the
 * definition through SingleDefinitions.save under an index key made from type, qualifier and
 * scope. Finally it adds the returned factory to the module's eager set when the module is marked
 * for creation at start. The companion's instance is the function value handed to the module.
 */
package qc

import org.koin.core.definition.BeanDefinition
import kotlin.jvm.internal.Lambda
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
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
import org.koin.core.module.Module
import app.auth.AuthInterceptor as AuthChecker
import app.auth.AuthService
import app.auth.TokenStorage
import terms.api.Client
import tc.UserProfileApi

/**
 * arity is only passed on to Lambda. The companion creates the module with 1, matching the single
 * Module argument of Function1.
 */
class ServiceModule(arity: Int) : Lambda<Unit>(arity), Function1<Module, Unit> {

    /**
     * The ServiceFactory values are passed in, not invoked, so registration builds no network
     * service or storage object. Block order only changes the order in which definitions are saved
     * and queued.
     */
    override fun invoke(module: Module) {
        // Read once and reused for every definition and index key, so all twenty definitions land
        // in the same scope.
        val rootQualifier = SingleDefinitions.rootScopeQualifier
        // the last argument is the singleton kind
        var beanDefinition = BeanDefinition(
            rootQualifier,
            ChargingApi::class,
            null,
            ServiceFactory.slmsTariffApi,
            Kind.Singleton
        )
        // The key combines primaryType with a null qualifier, so two definitions of one type here
        // would produce the same key. A second definition of an existing type therefore needs its
        // own qualifier.
        var factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        // This check runs once per definition. When it reports true, the saved factory joins the
        // module's eager set, so Koin builds it when the module loads instead of on first request.
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        // slmsOkHttpApi carries id 12, which builds RawApi from the shared Retrofit builder
        // without setting a base URL.
        beanDefinition = BeanDefinition(
            rootQualifier,
            RawApi::class,
            null,
            ServiceFactory.slmsOkHttpApi,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        // slmsBillingApi carries id 13, whose branch builds AccountApi, so the declared type
        // matches the product despite the field name.
        beanDefinition = BeanDefinition(
            rootQualifier,
            AccountApi::class,
            null,
            ServiceFactory.slmsBillingApi,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        // ApiClientFactory is built by id 14, which resolves PreferenceManager from the scope.
        // That definition must be reachable from the root scope when the factory first runs.
        beanDefinition = BeanDefinition(
            rootQualifier,
            ApiClientFactory::class,
            null,
            ServiceFactory.apiClientFactory,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        // slmsSupportApi carries id 15, which builds ReferenceApi through RetrofitFactory.create.
        beanDefinition = BeanDefinition(
            rootQualifier,
            ReferenceApi::class,
            null,
            ServiceFactory.slmsSupportApi,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        // Id 16 is the branch that sets its own base URL on the shared builder and takes its
        // client from authClientBuilder.
        beanDefinition = BeanDefinition(
            rootQualifier,
            AuthApi::class,
            null,
            ServiceFactory.slmsAuthApi,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        // slmsVehicleApi carries id 17, which builds AccountTypeApi.
        beanDefinition = BeanDefinition(
            rootQualifier,
            AccountTypeApi::class,
            null,
            ServiceFactory.slmsVehicleApi,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        // Id 18 resolves TokenStorage, which is saved further down. This works because the lookup
        // happens when the factory runs, not during this registration.
        beanDefinition = BeanDefinition(
            rootQualifier,
            AuthChecker::class,
            null,
            ServiceFactory.slmsRepository,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        // slmsAdapter carries id 19, which reaches the else branch of ServiceFactory.invoke and
        // builds AuthService from TokenStorage.
        beanDefinition = BeanDefinition(
            rootQualifier,
            AuthService::class,
            null,
            ServiceFactory.slmsAdapter,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        // TokenStorage is the shared dependency of the AuthChecker and AuthService definitions
        // above. Its own factory, id 0, resolves PreferenceManager in turn.
        beanDefinition = BeanDefinition(
            rootQualifier,
            TokenStorage::class,
            null,
            ServiceFactory.localDataSource,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        // NetworkSource, from id 1, and GeocodingApi, from id 2, are both created by
        // RetrofitFactory.create with the same base URL and differ only in interface.
        beanDefinition = BeanDefinition(
            rootQualifier,
            NetworkSource::class,
            null,
            ServiceFactory.mapboxApi,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        beanDefinition = BeanDefinition(
            rootQualifier,
            GeocodingApi::class,
            null,
            ServiceFactory.mapboxClient,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        // slmsChargingApi carries id 3, which builds CardPaymentApi the same way RawApi is built:
        // from the shared builder without setting a base URL.
        beanDefinition = BeanDefinition(
            rootQualifier,
            CardPaymentApi::class,
            null,
            ServiceFactory.slmsChargingApi,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        // Ids 4 to 8 call RetrofitFactory.create with one shared base URL and differ only in the
        // interface. slmsStationApi and the next four names do not match the types they build.
        beanDefinition = BeanDefinition(
            rootQualifier,
            OrderApi::class,
            null,
            ServiceFactory.slmsStationApi,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        // slmsSessionApi carries id 5, which builds ContractApi.
        beanDefinition = BeanDefinition(
            rootQualifier,
            ContractApi::class,
            null,
            ServiceFactory.slmsSessionApi,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        // slmsUserApi carries id 6, which builds ConfigApi.
        beanDefinition = BeanDefinition(
            rootQualifier,
            ConfigApi::class,
            null,
            ServiceFactory.slmsUserApi,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        // slmsAccountApi carries id 7, which builds BillingApi. That type differs from the
        // AccountApi registered above, so their index keys do not collide.
        beanDefinition = BeanDefinition(
            rootQualifier,
            BillingApi::class,
            null,
            ServiceFactory.slmsAccountApi,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        // The Client registered here is the one imported from terms.api, built by id 8.
        beanDefinition = BeanDefinition(
            rootQualifier,
            Client::class,
            null,
            ServiceFactory.slmsPaymentApi,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        // Id 9 returns HttpClients.INSTANCE, so this singleton caches that existing object rather
        // than a new one.
        beanDefinition = BeanDefinition(
            rootQualifier,
            HttpClients::class,
            null,
            ServiceFactory.defaultSource,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }

        // Likewise, id 11 returns the UserProfileApi object itself, so Koin caches that object as
        // the singleton.
        beanDefinition = BeanDefinition(
            rootQualifier,
            UserProfileApi::class,
            null,
            ServiceFactory.slmsLocaleProvider,
            Kind.Singleton
        )
        factory = SingleDefinitions.save(
            beanDefinition,
            module,
            indexKey(beanDefinition.primaryType, null, rootQualifier),
            false
        )
        if (SingleDefinitions.createdAtStart(module)) {
            SingleDefinitions.eagerInstances(module).add(factory)
        }
    }

    /**
     * instance is the single ServiceModule value meant to be given to a Koin module. It holds no
     * state, so each module it is applied to receives the same twenty definitions.
     */
    companion object {
        @JvmField
        val instance = ServiceModule(1)
    }
}
