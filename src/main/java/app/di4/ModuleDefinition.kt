/*
 * Builds one dependency-injection instance per call, choosing what to construct by the integer
 * index fixed at creation. Koin calls the object as a two-argument function, passing the resolving
 * Scope and the call's parameters. Each branch either uses a no-argument constructor or fills
 * every argument through scope.get(), so those types must already be registered in the container.
 * An index outside 0 to 28 does not fail but yields a ReservedMapper.
 */
package app.di4

import app.di.get

import com.draririo.ev.msp.db.AppDatabase
import app.flows.PaymentMeanRepository
import app.json.ScanResultHandler
import kotlin.jvm.internal.Lambda
import app.mapper.AccountMapper
import app.mapper.AccountStatusModelMapper
import app.mapper.AccountTypeMapper2
import app.mapper.ActivationCanalModelMapper
import app.mapper.ActivationDataMapper
import app.mapper.AuthenticationTypeMapper
import app.mapper.EmptyMapper as DefaultModelMapper
import app.mapper.EmailConfirmStatusModelMapper
import app.mapper.EngineMetrics
import app.mapper.ParkingRestrictionTypeModelMapper
import app.mapper.PaymentMeanRegistrationModelMapper as PaymentMeanModelMapper
import app.mapper.BillingPeriodicityMapper as RequestBatcher
import app.mapper.ReservedMapper
import app.mapper.SaleChannelModelMapper
import app.mapper.PlaceholderMapper as StandaloneModelMapper
import app.mapper.UserAuthenticationMapper
import app.mapper.UserContactModelMapper
import app.mapper.UserModelMapper
import mapping.BankCardRegistrationInfoMapper
import mapping.EmspCustomerMapper
import mapping.EmspCustomerPaymentInfoMapper
import app.model.mapper.TermsAcceptanceMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.sync.LocationsRepository
import app.sync.UserAccountRepositoryImpl as PaymentRepository
import app.sync.PreauthRequestBuilder
import app.sync.PaymentMeanRepository as SyncPaymentMeanRepository
import dao.AssetReader as TokenProvider

/**
 * Koin `factory` / `single` definition bodies; [index] selects which instance is built.
 */
class ModuleDefinition(val index: Int) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * Every branch except 14 constructs a new object on each call, so any sharing comes from how
     * Koin registered this lambda, not from this code.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The index never changes for an instance, so one ModuleDefinition always builds the same
        // type; for example, ModuleDefinition(5) returns a LocationsRepository on every call.
        return when (index) {
            0 -> {
                // RequestBatcher is an import alias for BillingPeriodicityMapper, built here with
                // no dependencies.
                RequestBatcher()
            }
            1 -> {
                ParkingRestrictionTypeModelMapper()
            }
            2 -> {
                EngineMetrics()
            }
            3 -> {
                DefaultModelMapper()
            }
            4 -> {
                // scope.get() takes its type from the constructor parameter it fills, so a missing
                // definition for that type makes Koin throw while this branch runs.
                PreauthRequestBuilder(scope.get())
            }
            5 -> {
                LocationsRepository(scope.get())
            }
            6 -> {
                PaymentMeanModelMapper()
            }
            7 -> {
                // Each scope.get() is typed by its argument position, so reordering this
                // constructor's parameters changes which definitions are looked up with no edit
                // needed here.
                PaymentMeanRepository(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }
            8 -> {
                SyncPaymentMeanRepository(scope.get())
            }
            9 -> {
                SaleChannelModelMapper()
            }
            10 -> {
                AuthenticationTypeMapper()
            }
            11 -> {
                EmailConfirmStatusModelMapper()
            }
            12 -> {
                TermsAcceptanceMapper(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }
            13 -> {
                AccountTypeMapper2()
            }
            14 -> {
                // Unlike the other branches, this one calls getInstance instead of a constructor
                // and passes it one dependency from the scope.
                AppDatabase.getInstance(scope.get())
            }
            15 -> {
                AccountMapper(
                    scope.get(),
                    scope.get(),
                )
            }
            16 -> {
                AccountStatusModelMapper()
            }
            17 -> {
                UserContactModelMapper()
            }
            18 -> {
                // All seven dependencies must resolve; if any one fails, no UserModelMapper is
                // built.
                UserModelMapper(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }
            19 -> {
                ActivationCanalModelMapper()
            }
            20 -> {
                UserAuthenticationMapper(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }
            21 -> {
                PaymentRepository(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }
            22 -> {
                EmspCustomerPaymentInfoMapper()
            }
            23 -> {
                EmspCustomerMapper(
                    scope.get(),
                    scope.get(),
                )
            }
            24 -> {
                BankCardRegistrationInfoMapper(
                    scope.get(),
                    scope.get(),
                )
            }
            25 -> {
                // TokenProvider is an import alias; the class constructed is AssetReader from the
                // dao package.
                TokenProvider(scope.get())
            }
            26 -> {
                ActivationDataMapper(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }
            27 -> {
                StandaloneModelMapper()
            }
            28 -> {
                ScanResultHandler()
            }
            else -> {
                // Any unmatched index, including a negative one, ends up here instead of raising
                // an error.
                ReservedMapper()
            }
        }
    }

}
