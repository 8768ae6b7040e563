/*
 * Supplies construction functions for Koin definitions: each shared companion instance holds one
 * fixed index, and invoking it with a Scope and ParametersHolder builds the object that index
 * selects. Constructor dependencies are fetched from the scope through the imported get extension
 * when invoke runs, so every requested type must be resolvable in that scope at that moment.
 * Products of some indexes feed others. CurrencyMapper goes into PriceModelMapper and
 * CurrencyMapperHolder, PriceModelMapper goes into ServiceProductMapper and ProductModelMapper,
 * and many mappers go into the OrderRepository at index 26.
 */
package app.di4

import app.di.get

import address.prediction.PredictionMapperKt as PredictionMapper
import api.service.AccountApi
import api.service.AccountTypeApi
import api.service.CardPaymentApi
import api.service.OrderApi
import org.koin.core.parameter.ParametersHolder
import app.flows.BankCardTokenRepository
import app.flows.OrderRepository
import app.flows.PlaceSearchRemoteRepository
import app.flows.PlaceSearchRepository
import app.flows.ScratchRepository
import app.flows.ServiceProductRepository
import app.json.DateFormatter
import org.koin.core.scope.Scope
import app.mapper.AccountTypeMapper2
import app.mapper.ActivationDataMapper
import app.mapper.AddressMapper
import app.mapper.BrowserInfoMapper
import app.mapper.ChargeTransactionMapper
import app.mapper.Collector
import app.mapper.ConfigurableAdapter
import app.mapper.CurrencyMapper
import app.mapper.CurrencyMapperHolder
import app.mapper.CustomerModelMapper
import app.mapper.EngineMetrics
import app.mapper.ErrorMapper
import app.mapper.LocationMapper
import app.mapper.CpoMapper as NotifyUseCase
import app.mapper.OrderMapper
import app.mapper.PlacedOrderMapper
import app.mapper.UpdateOrderModelMapper
import app.mapper.PriceModelMapper
import app.mapper.ProductModelMapper
import app.mapper.ProductOrderMapper
import app.mapper.PspProviderMapper
import app.mapper.RequestParser
import app.mapper.ReservedHolder as ReservedHolderC
import app.mapper.ServiceProductTypeMapper as ResponseBuilder
import app.mapper.ServiceProductMapper
import app.mapper.ServiceProductOrderMapper
import app.mapper.StatePublisher
import app.mapper.TransactionMapper
import app.mapper.TransactionMapper2
import app.mapper.UserContractMapper
import app.mapper.UserContractStatusModelMapper
import app.model.mapper.CardTypeMapper
import app.model.mapper.TermsAcceptanceMapper
import app.sync.AccountDataHolder
import app.sync.ChargeTransactionRepository
import app.sync.PredictionRepository
import app.sync.SessionRemoteSource
import app.sync.VehicleRepository
import com.draririo.ev.msp.db.AppDatabase
import preauth.EventSource
import kotlin.jvm.internal.Lambda
import mapping.BankCardRegistrationInfoMapper
import mapping.BankCardTokenStringMapper
import mapping.BankCardTokenTypeStringMapper
import mapping.CardInformationMapper
import domain.OrderRepositoryContract
import app.repository.Analytics
import app.repository.UserInformationRepository

/**
 * One class stands in for thirty separate definition functions. Extending Lambda with arity 2 and
 * implementing Function2 lets an instance be passed wherever a two-argument definition function is
 * expected, and the index picks the branch in invoke.
 */
class CoreModuleDefinitions(val index: Int) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    companion object {
        /**
         * Only the index decides what is built, not the property name. For example, sessionSingle
         * (1) yields a SessionRemoteSource and networkFactory (4) yields a CurrencyMapper.
         */
        val predictionMapper               = CoreModuleDefinitions(0)
        val sessionSingle                  = CoreModuleDefinitions(1)
        val userSingle                     = CoreModuleDefinitions(2)
        val syncSingle                     = CoreModuleDefinitions(3)
        val networkFactory                 = CoreModuleDefinitions(4)
        val requestFactory                 = CoreModuleDefinitions(5)
        val responseFactory                = CoreModuleDefinitions(6)
        val mediatorFactory                = CoreModuleDefinitions(7)
        val storeFactory                   = CoreModuleDefinitions(8)
        val cacheFactory                   = CoreModuleDefinitions(9)
        val coordinatorSingle              = CoreModuleDefinitions(10)
        val clientFactory                  = CoreModuleDefinitions(11)
        val batchFactory                   = CoreModuleDefinitions(12)
        val observerFactory                = CoreModuleDefinitions(13)
        val currencyMapperHolderFactory    = CoreModuleDefinitions(14)
        val parserFactory                  = CoreModuleDefinitions(15)
        val locationFactory                = CoreModuleDefinitions(16)
        val favoriteLocationMapper         = CoreModuleDefinitions(17)
        val favoriteLocationSingle         = CoreModuleDefinitions(18)
        val scannerFactory                 = CoreModuleDefinitions(19)
        val resultFactory                  = CoreModuleDefinitions(20)
        val scannerHolderFactory           = CoreModuleDefinitions(21)
        val repositorySingle               = CoreModuleDefinitions(22)
        val useCaseSingle                  = CoreModuleDefinitions(23)
        val viewModelFactory               = CoreModuleDefinitions(24)
        val pagerFactory                   = CoreModuleDefinitions(25)
        val engineSingle                   = CoreModuleDefinitions(26)
        val policySingle                   = CoreModuleDefinitions(27)
        val providerFactory                = CoreModuleDefinitions(28)
        /**
         * Index 29 has no branch of its own and falls to else, producing a
         * UserContractStatusModelMapper, the same type that the UserContractMapper at index 28
         * looks up.
         */
        val defaultFactory                 = CoreModuleDefinitions(29)
    }

    /**
     * The result is typed Any, so the caller must know from the index which type comes back. Every
     * call runs a constructor, so each invocation yields a new object.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when(this.index) {
            // PredictionMapper is an import alias for PredictionMapperKt, so this constructs that
            // class with no dependencies.
            0 -> PredictionMapper()
            1 -> SessionRemoteSource(scope.get<PlaceSearchRemoteRepository>())
            2 -> VehicleRepository(scope.get<PlaceSearchRepository>())
            // The two lookups run in argument order: ServiceProductRepository first, then
            // UserInformationRepository. The ServiceProductRepository type is the one index 10
            // constructs.
            3 -> AccountDataHolder(scope.get<ServiceProductRepository>(), scope.get<UserInformationRepository>())
            4 -> CurrencyMapper()
            5 -> PriceModelMapper(scope.get<CurrencyMapper>())
            // ResponseBuilder is an import alias for ServiceProductTypeMapper.
            6 -> ResponseBuilder()
            // Only the first lookup names its type. The other three take their types by inference
            // from ServiceProductMapper's constructor parameters, so changing that constructor
            // changes what is resolved here without any edit to this line.
            7 -> ServiceProductMapper(scope.get<PriceModelMapper>(), scope.get(), scope.get(), scope.get())
            8 -> CustomerModelMapper(scope.get<AddressMapper>())
            9 -> PspProviderMapper()
            10 -> ServiceProductRepository(scope.get<AccountTypeMapper2>(), scope.get<ServiceProductMapper>(), scope.get<AccountTypeApi>())
            11 -> AddressMapper()
            12 -> ConfigurableAdapter(0)
            // The second and third lookups are inferred from ProductModelMapper's parameter list.
            // CurrencyMapperHolder is the type index 14 constructs, and it wraps the same
            // CurrencyMapper type used by index 5.
            13 -> ProductModelMapper(scope.get<PriceModelMapper>(), scope.get(), scope.get(), scope.get<CurrencyMapperHolder>())
            14 -> CurrencyMapperHolder(scope.get<CurrencyMapper>())
            15 -> RequestParser()
            // ReservedHolderC is an import alias for ReservedHolder, the type that index 17 looks
            // up.
            16 -> ReservedHolderC()
            // the dependency is resolved but not passed on
            17 -> { scope.get<ReservedHolderC>(); LocationMapper() }
            // the dependencies are resolved but not passed on
            18 -> { scope.get<LocationMapper>(); scope.get<AppDatabase>(); ScratchRepository() }
            19 -> BankCardTokenTypeStringMapper()
            // NotifyUseCase is an import alias for CpoMapper.
            20 -> NotifyUseCase()
            // This is one link in a chain. BankCardTokenTypeStringMapper (19) feeds
            // BankCardTokenStringMapper (21), which together with CardPaymentApi feeds
            // BankCardTokenRepository (22), which is the only argument of PredictionRepository
            // (23).
            21 -> BankCardTokenStringMapper(scope.get<BankCardTokenTypeStringMapper>())
            22 -> BankCardTokenRepository(scope.get<CardPaymentApi>(), scope.get<BankCardTokenStringMapper>())
            23 -> PredictionRepository(scope.get<BankCardTokenRepository>())
            24 -> ServiceProductOrderMapper(scope.get<ServiceProductMapper>(), scope.get<TermsAcceptanceMapper>(), scope.get<CardTypeMapper>())
            25 -> ProductOrderMapper(scope.get<CustomerModelMapper>(), scope.get<ProductModelMapper>(), scope.get<TermsAcceptanceMapper>(), scope.get<BrowserInfoMapper>(), scope.get<CardTypeMapper>())
            // The sixteen lookups are evaluated left to right in OrderRepository's parameter
            // order. Each carries an explicit type argument, so any change to that constructor
            // needs the matching type edited here. The OrderMapper requested here is the
            // app.mapper.OrderMapper that DataModuleDefinitions builds at index 9.
            26 -> OrderRepository(scope.get<OrderApi>(), scope.get<AccountApi>(), scope.get<ServiceProductOrderMapper>(), scope.get<ProductOrderMapper>(), scope.get<PlacedOrderMapper>(), scope.get<BankCardRegistrationInfoMapper>(), scope.get<TransactionMapper>(), scope.get<TransactionMapper2>(), scope.get<ErrorMapper>(), scope.get<EventSource>(), scope.get<OrderMapper>(), scope.get<ActivationDataMapper>(), scope.get<CardInformationMapper>(), scope.get<EngineMetrics>(), scope.get<UpdateOrderModelMapper>(), scope.get<ChargeTransactionMapper>())
            // The lookup asks for the OrderRepositoryContract interface rather than
            // OrderRepository, so whatever is bound to that contract is passed in.
            27 -> ChargeTransactionRepository(scope.get<OrderRepositoryContract>(), scope.get<Analytics>())
            // UserContractMapper needs the UserContractStatusModelMapper from the else branch, and
            // it is in turn requested by ContractRepository in DataModuleDefinitions.
            28 -> UserContractMapper(scope.get<TermsAcceptanceMapper>(), scope.get<UserContractStatusModelMapper>(), scope.get<StatePublisher>(), scope.get<Collector>(), scope.get<DateFormatter>())
            else -> UserContractStatusModelMapper()
        }
    }
}
