package qc

import d0.h_2
import kotlin.jvm.internal.Lambda
import app.state.m_2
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
import qi.a_2
import app.auth.AuthChecker
import app.auth.AuthService
import app.auth.TokenStorage
import sc.Client
import tc.UserProfileApi

/**
 * Registers every service type on the module passed in. Each block follows the same three steps:
 * describe the bean, wrap it in a factory, then add it to the module.
 */
class ServiceModule(arity: Int) : Lambda<Unit>(arity), Function1<a_2, Unit> {

    override fun invoke(module: a_2) {
        // All beans share the root qualifier with no extra name, so each type may be registered
        // only once here; a second entry for the same type would collide.
        val rootQualifier = ti.b_2.c
        // last argument 1 is the singleton kind
        var beanDefinition = ni.b_2(
            rootQualifier,
            ChargingApi::class,
            null,
            ServiceFactory.slmsTariffApi,
            1
        )
        // The false argument is passed for every bean, and the key comes from the bean's type and
        // the root qualifier.
        var factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        // The factory is added to the list only when the module flag is set; otherwise it is built
        // but not kept in that list.
        if (module.a) {
            module.b.add(factory)
        }

        // Field names do not match the types they build: slmsOkHttpApi builds RawApi and
        // slmsBillingApi builds AccountApi. Check the id in ServiceFactory, not the name.
        beanDefinition = ni.b_2(
            rootQualifier,
            RawApi::class,
            null,
            ServiceFactory.slmsOkHttpApi,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }

        beanDefinition = ni.b_2(
            rootQualifier,
            AccountApi::class,
            null,
            ServiceFactory.slmsBillingApi,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }

        beanDefinition = ni.b_2(
            rootQualifier,
            ApiClientFactory::class,
            null,
            ServiceFactory.apiClientFactory,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }

        beanDefinition = ni.b_2(
            rootQualifier,
            ReferenceApi::class,
            null,
            ServiceFactory.slmsSupportApi,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }

        beanDefinition = ni.b_2(
            rootQualifier,
            AuthApi::class,
            null,
            ServiceFactory.slmsAuthApi,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }

        beanDefinition = ni.b_2(
            rootQualifier,
            AccountTypeApi::class,
            null,
            ServiceFactory.slmsVehicleApi,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }

        // AuthChecker depends on TokenStorage, which is registered further down. Order is harmless
        // because resolution happens when the bean is first requested, not here.
        beanDefinition = ni.b_2(
            rootQualifier,
            AuthChecker::class,
            null,
            ServiceFactory.slmsRepository,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }

        beanDefinition = ni.b_2(
            rootQualifier,
            AuthService::class,
            null,
            ServiceFactory.slmsAdapter,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }

        // The preference manager this factory asks for is not registered in this module, so
        // another module must supply it.
        beanDefinition = ni.b_2(
            rootQualifier,
            TokenStorage::class,
            null,
            ServiceFactory.localDataSource,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }

        beanDefinition = ni.b_2(
            rootQualifier,
            NetworkSource::class,
            null,
            ServiceFactory.mapboxApi,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }

        beanDefinition = ni.b_2(
            rootQualifier,
            GeocodingApi::class,
            null,
            ServiceFactory.mapboxClient,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }

        // The field named slmsChargingApi builds CardPaymentApi through branch 3, which takes its
        // base URL from the shared builder.
        beanDefinition = ni.b_2(
            rootQualifier,
            CardPaymentApi::class,
            null,
            ServiceFactory.slmsChargingApi,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }

        beanDefinition = ni.b_2(
            rootQualifier,
            OrderApi::class,
            null,
            ServiceFactory.slmsStationApi,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }

        beanDefinition = ni.b_2(
            rootQualifier,
            ContractApi::class,
            null,
            ServiceFactory.slmsSessionApi,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }

        beanDefinition = ni.b_2(
            rootQualifier,
            ConfigApi::class,
            null,
            ServiceFactory.slmsUserApi,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }

        beanDefinition = ni.b_2(
            rootQualifier,
            BillingApi::class,
            null,
            ServiceFactory.slmsAccountApi,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }

        beanDefinition = ni.b_2(
            rootQualifier,
            Client::class,
            null,
            ServiceFactory.slmsPaymentApi,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }

        // HttpClients and UserProfileApi are returned as objects themselves, not built by
        // Retrofit, yet they are registered the same way.
        beanDefinition = ni.b_2(
            rootQualifier,
            HttpClients::class,
            null,
            ServiceFactory.defaultSource,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }

        beanDefinition = ni.b_2(
            rootQualifier,
            UserProfileApi::class,
            null,
            ServiceFactory.slmsLocaleProvider,
            1
        )
        factory = m_2.p(
            beanDefinition,
            module,
            h_2.u(beanDefinition.b, null, rootQualifier),
            false
        )
        if (module.a) {
            module.b.add(factory)
        }
    }

    /**
     * The arity of 1 matches the single module argument that invoke takes.
     */
    companion object {
        @JvmField
        val instance = ServiceModule(1)
    }
}
