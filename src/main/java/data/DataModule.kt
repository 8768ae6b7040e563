// Written from its caller (androidx/compose/foundation/b_2.kt kind 20 loads DataModule.module at the app's start): the
// Koin module of the data layer (repositories, mappers, the Room database, the preferences), made of the definition
// tables of app/di4. Each type is registered once; where two tables build the same class, the first one listed here is
// used. Repositories are also bound to the interfaces the use cases ask for.
package data

import address.prediction.PredictionMapperKt
import app.di4.CoreModuleDefinitions as Core
import app.di4.DataModuleDefinitions as Data
import app.di4.DefinitionFactory as Factory
import app.di4.DefinitionLambda as Lambda1
import app.di4.DefinitionLambda2 as Lambda2
import app.di4.ModuleDefinition
import app.flows.*
import app.mapper.*
import app.mapper.fiserv.FiservPaymentDetailsMapper
import app.mapper.preauth.PreAuthStatusMapper
import app.model.mapper.CardTypeMapper
import app.model.mapper.ResponseMapper
import app.model.mapper.ResponseParser
import app.model.mapper.TermsAcceptanceMapper
import app.prefs.PreferenceManager
import app.repository.AccountRepository as DomainAccountRepository
import app.repository.Analytics
import app.repository.Cache
import app.repository.PaymentMeansRepository
import app.repository.PurchaseRepository
import app.repository.UserInformationRepository
import app.sync.AccountDataHolder
import app.sync.BrowserInfoStore
import app.sync.ChargeTransactionRepository
import app.sync.ChargingRepository
import app.sync.CountryCodeProvider
import app.sync.DocumentsRepository
import app.sync.LocationsRepository
import app.sync.PredictionRepository
import app.sync.PreauthRequestBuilder
import app.sync.ReferenceReservationRepository
import app.sync.RemoteDataSourceHolder
import app.sync.SessionRemoteSource
import app.sync.SettingsUpdater
import app.sync.UserAccountRepositoryImpl
import app.sync.UserCacheStore
import app.sync.UserInfoHolder
import app.sync.VehicleRepository
import app.json.DateFormatter
import app.json.ScanResultHandler
import com.draririo.ev.msp.db.AppDatabase
import domain.AccountRepositoryContract
import domain.AuthRepositoryContract
import domain.OrderRepositoryContract
import mapping.*
import message.MessageModelMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import payment.FiservSecureInfosRequestModelMapper
import preauth.EventSource
import profile.mapper.ChapterModelMapper
import profile.mapper.EffectFactory
import profile.mapper.NameModelMapper
import profile.mapper.ReducerFactory
import repository.UseCase

/**
 * Gathers the data layer's definitions into one Koin module. def and one turn a table entry, a
 * lambda that takes the Koin scope and the injection parameters and returns Any?, into a factory
 * or a single of the named type by casting its result. Because the type is reified, the cast is
 * checked, so a wrong or null result throws when that type is first resolved, not when the module
 * is loaded. Entries are grouped by the table they come from, and a trailing bind adds a second
 * type under which the same definition is found.
 */
private inline fun <reified T : Any> Module.def(crossinline table: (Scope, ParametersHolder) -> Any?) = factory<T> { table(this, it) as T }
/**
 * Like def, but registers a single: the lambda runs on the first request, and every later request
 * gets that same object.
 */
private inline fun <reified T : Any> Module.one(crossinline table: (Scope, ParametersHolder) -> Any?) = single<T> { table(this, it) as T }

/**
 * As an object, DataModule builds its module once, when the class is first used, and hands the
 * same Module to every loader.
 */
object DataModule {

    /**
     * Exposed as a static field, so Java code reads DataModule.module without going through an
     * INSTANCE getter.
     */
    @JvmField
    val module: Module = module {
        // androidContext() only works when Koin was started with an Android context; otherwise
        // resolving PreferenceManager fails.
        single { PreferenceManager(androidContext()) }
        // The only ModuleDefinition entry made a single, so every consumer shares one AppDatabase;
        // the numbered run further down goes from 13 to 15 and never reuses 14.
        one<AppDatabase>(ModuleDefinition(14))
        // app/di4/CoreModuleDefinitions.kt
        def<PredictionMapperKt>(Core.predictionMapper)
        // get<Cache>() returns this same SessionRemoteSource instance, so whatever one consumer
        // stores is seen through both types.
        one<SessionRemoteSource>(Core.sessionSingle) bind Cache::class
        one<VehicleRepository>(Core.userSingle)
        one<AccountDataHolder>(Core.syncSingle)
        def<CurrencyMapper>(Core.networkFactory)
        def<PriceModelMapper>(Core.requestFactory)
        def<ServiceProductTypeMapper>(Core.responseFactory)
        def<ServiceProductMapper>(Core.mediatorFactory)
        def<CustomerModelMapper>(Core.storeFactory)
        def<PspProviderMapper>(Core.cacheFactory)
        // A single: one ServiceProductRepository for all consumers, whereas the mappers around it
        // are rebuilt on every request.
        one<ServiceProductRepository>(Core.coordinatorSingle)
        def<AddressMapper>(Core.clientFactory)
        def<ConfigurableAdapter>(Core.batchFactory)
        def<ProductModelMapper>(Core.observerFactory)
        def<CurrencyMapperHolder>(Core.currencyMapperHolderFactory)
        def<RequestParser>(Core.parserFactory)
        def<ReservedHolder>(Core.locationFactory)
        def<LocationMapper>(Core.favoriteLocationMapper)
        one<ScratchRepository>(Core.favoriteLocationSingle)
        def<BankCardTokenTypeStringMapper>(Core.scannerFactory)
        def<CpoMapper>(Core.resultFactory)
        def<BankCardTokenStringMapper>(Core.scannerHolderFactory)
        one<BankCardTokenRepository>(Core.repositorySingle)
        one<PredictionRepository>(Core.useCaseSingle)
        def<ServiceProductOrderMapper>(Core.viewModelFactory)
        def<ProductOrderMapper>(Core.pagerFactory)
        // Consumers that ask for OrderRepositoryContract get the shared OrderRepository itself,
        // not a separate copy.
        one<OrderRepository>(Core.engineSingle) bind OrderRepositoryContract::class
        // Likewise, PurchaseRepository resolves to the one ChargeTransactionRepository.
        one<ChargeTransactionRepository>(Core.policySingle) bind PurchaseRepository::class
        def<UserContractMapper>(Core.providerFactory)
        def<UserContractStatusModelMapper>(Core.defaultFactory)
        // app/di4/DataModuleDefinitions.kt
        one<UserInfoHolder>(Data.storageSingle)
        def<EvseMapper>(Data.pagingFactory)
        // This group also mixes kinds: UserInfoHolder, ContractRepository and
        // FiservPaymentDetailsMapper are shared singles, and the rest are rebuilt per request.
        one<ContractRepository>(Data.pagingSingle)
        def<NameModelMapper>(Data.stateFactory)
        def<ChapterModelMapper>(Data.eventFactory)
        def<EffectFactory>(Data.effectFactory)
        def<ReducerFactory>(Data.reducerFactory)
        def<FiservSecureInfosRequestModelMapper>(Data.sourceFactory)
        one<FiservPaymentDetailsMapper>(Data.sourceSingle)
        def<OrderMapper>(Data.syncManagerFactory)
        def<OrderItemMapper>(Data.pipelineFactory)
        def<PagingMediator>(Data.mapperFactory)
        def<ChargingStationModelMapper>(Data.defaultRouterFactory)
        // app/di4/DefinitionFactory.kt
        def<OrderValidationAssetsStatusModelMapper>(Factory.placeholder2Definition)
        def<OrderItemStatusMapper>(Factory.orderItemStatusMapperDefinition)
        def<SyncTaskRunner>(Factory.syncTaskRunnerDefinition)
        def<DeliveryStatusMapper>(Factory.deliveryStatusMapperDefinition)
        def<ReducerRegistry>(Factory.reducerRegistryDefinition)
        def<StatePublisher>(Factory.statePublisherDefinition)
        def<PlacedOrderMapper>(Factory.placedOrderMapperDefinition)
        def<FileStore>(Factory.fileStoreDefinition)
        def<TransactionMapper>(Factory.transactionMapperDefinition)
        def<ChargeTransactionMapper>(Factory.chargeTransactionMapperDefinition)
        def<EvseStatusTypeModelMapper>(Factory.evseStatusTypeModelMapperDefinition)
        def<TransactionStatusMapper>(Factory.transactionStatusMapperDefinition)
        def<OrderStatusMapper>(Factory.orderStatusMapperDefinition)
        def<LegacySettingsParser>(Factory.legacySettingsParserDefinition)
        // Repositories in this group are factories, so each injection point gets its own
        // UserProfileRepository, ChargingRepository and so on, and Koin shares no state between
        // them.
        def<UserProfileRepository>(Factory.userProfileDefinition)
        def<ChargingRepository>(Factory.chargingRepositoryDefinition)
        def<ConfigRepository>(Factory.configRepositoryDefinition)
        def<RemoteDataSourceHolder>(Factory.remoteDataSourceHolderDefinition)
        def<NetworkState>(Factory.networkStateDefinition)
        def<TransactionHistoryMapper>(Factory.transactionHistoryMapperDefinition)
        def<TypeModelMapper>(Factory.placeholder1Definition)
        def<ChargingStationRepository>(Factory.chargingStationRepositoryDefinition)
        def<DateFormatter>(Factory.dateFormatterDefinition)
        def<TransactionStatusModelStringMapper>(Factory.transactionStatusModelStringMapperDefinition)
        def<TransactionMapper2>(Factory.transactionMapper2Definition)
        def<MessageModelMapper>(Factory.messageModelMapperDefinition)
        def<BlankHolder>(Factory.cacheKeyDefinition)
        def<StubHolder>(Factory.messageTypeMapperDefinition)
        def<MessageRepository>(Factory.messageRepositoryDefinition)
        def<DocumentsRepository>(Factory.documentsRepositoryDefinition)
        // app/di4/DefinitionLambda.kt
        def<ErrorMapper>(Lambda1.errorMapperDefinition)
        def<PreAuthStatusMapper>(Lambda1.eventEmitterDefinition)
        def<SettingsUpdater>(Lambda1.settingsUpdaterDefinition)
        def<EventSource>(Lambda1.eventSourceDefinition)
        def<CountryCodeModelMapper>(Lambda1.countryCodeModelMapperDefinition)
        def<CountryCodeRepository>(Lambda1.countryCodeRepositoryDefinition)
        // A bind on a factory shares the definition, not an object: each get<UseCase>() builds a
        // fresh CountryCodeProvider.
        def<CountryCodeProvider>(Lambda1.countryCodeProviderDefinition) bind UseCase::class
        def<ResponseParser>(Lambda1.responseParserDefinition)
        def<ResponseMapper>(Lambda1.responseMapperDefinition)
        def<TermsRepository>(Lambda1.termsRepositoryDefinition)
        // A different class from the TermsRepository above, which comes from one of the wildcard
        // imports, so both register without clashing.
        def<app.sync.TermsRepository>(Lambda1.termsRepository1Definition)
        def<BadgeModelMapper>(Lambda1.badgeModelMapperDefinition)
        def<Action>(Lambda1.actionDefinition)
        def<AppUpdateRepository>(Lambda1.appUpdateRepositoryDefinition)
        def<EmployerHostingNetworkStatusModelMapper>(Lambda1.converterDefinition)
        def<ProfessionalIdMapperHolder>(Lambda1.professionalIdMapperHolderDefinition)
        def<EmployerHostingNetworkMapper>(Lambda1.employerHostingNetworkMapperDefinition)
        def<EmployerHostingValidationEmailResponseModelMapper>(Lambda1.employerHostingValidationEmailResponseModelMapperDefinition)
        def<EmptyHolder>(Lambda1.emptyHolderDefinition)
        def<Builder>(Lambda1.builderDefinition)
        def<EmployerMapper>(Lambda1.employerMapperDefinition)
        def<ProfessionalIdModelMapper>(Lambda1.professionalIdModelMapperDefinition)
        // As with UseCase, every get<Analytics>() yields a new BrowserInfoStore.
        def<BrowserInfoStore>(Lambda1.browserInfoStoreDefinition) bind Analytics::class
        def<AccountTypeMapper>(Lambda1.accountTypeMapperDefinition)
        def<AppUpdateModelMapper>(Lambda1.appUpdateModelMapperDefinition)
        def<BrowserInfoMapper>(Lambda1.browserInfoMapperDefinition)
        def<PaymentModelMappers>(Lambda1.paymentModelMappersDefinition)
        def<Reader>(Lambda1.readerDefinition)
        def<Collector>(Lambda1.collectorDefinition)
        def<ConfigModelMapper>(Lambda1.configModelMapperDefinition)
        // app/di4/DefinitionLambda2.kt (its PreAuthStatusMapper is DefinitionLambda's)
        def<OperationStatusMapper>(Lambda2.firstDefinition)
        def<OperationTypeMapper>(Lambda2.secondDefinition)
        def<BankCardMapperHolder>(Lambda2.thirdDefinition)
        def<CardInformationMapper>(Lambda2.fourthDefinition)
        def<RecurrenceTypeMapper>(Lambda2.fifthDefinition)
        def<BankCardRegistrationErrorMapper>(Lambda2.sixthDefinition)
        // Named with its package because dao is not imported; this is the class that wraps an
        // AssetReader.
        def<dao.AuthInterceptor>(Lambda2.seventhDefinition)
        def<PaymentMeanModelMapper>(Lambda2.eighthDefinition)
        def<PaymentMeanTypeMapper>(Lambda2.tenthDefinition)
        def<IbanMandateInformationModelMapper>(Lambda2.eleventhDefinition)
        def<BacsMandateInformationModelMapper>(Lambda2.twelfthDefinition)
        def<FeedStore>(Lambda2.thirteenthDefinition)
        def<ValidityStatusModelMapper>(Lambda2.fourteenthDefinition)
        def<CardTypeMapper>(Lambda2.fifteenthDefinition)
        def<UserPreferencesModelMapper>(Lambda2.sixteenthDefinition)
        // AccountRepositoryContract is served by a new AccountRepository per request; the
        // same-named app.repository type, imported as DomainAccountRepository, is bound further
        // down to UserAccountRepositoryImpl.
        def<AccountRepository>(Lambda2.seventeenthDefinition) bind AccountRepositoryContract::class
        def<LocationMapper2>(Lambda2.eighteenthDefinition)
        def<ChargingConnectorRepository>(Lambda2.nineteenthDefinition)
        def<ConnectorCodeModelMapper>(Lambda2.twentiethDefinition)
        def<PlaceholderHolder>(Lambda2.twentyFirstDefinition)
        def<ConnectorTypeMapper>(Lambda2.twentySecondDefinition)
        def<AuthRepository>(Lambda2.twentyThirdDefinition) bind AuthRepositoryContract::class
        // Separate from the AuthRepository on the line above; only the unqualified one answers to
        // AuthRepositoryContract.
        def<app.sync.AuthRepository>(Lambda2.twentyFourthDefinition)
        def<UserCacheStore>(Lambda2.twentyFifthDefinition) bind UserInformationRepository::class
        // The one single in this group: every consumer shares the same DraftRepository for the
        // life of the Koin application.
        one<DraftRepository>(Lambda2.twentySixthDefinition)
        // Code that asks for PaymentMeansRepository receives a new ReferenceReservationRepository
        // each time.
        def<ReferenceReservationRepository>(Lambda2.twentySeventhDefinition) bind PaymentMeansRepository::class
        def<PlaceSearchRemoteRepository>(Lambda2.twentyEighthDefinition)
        def<VendorModelMapper>(Lambda2.twentyNinthDefinition)
        def<PlaceSearchRepository>(Lambda2.thirtiethDefinition)
        // app/di4/ModuleDefinition.kt
        def<BillingPeriodicityMapper>(ModuleDefinition(0))
        // Each ModuleDefinition is a new instance made from an index; every index from 0 to 29 is
        // used once in this module, counting the database's 14 above.
        def<ParkingRestrictionTypeModelMapper>(ModuleDefinition(1))
        def<EngineMetrics>(ModuleDefinition(2))
        def<EmptyMapper>(ModuleDefinition(3))
        def<PreauthRequestBuilder>(ModuleDefinition(4))
        def<LocationsRepository>(ModuleDefinition(5))
        def<PaymentMeanRegistrationModelMapper>(ModuleDefinition(6))
        def<PaymentMeanRepository>(ModuleDefinition(7))
        // app.sync.PaymentMeanRepository is a separate type from the PaymentMeanRepository on the
        // line above, so both are kept.
        def<app.sync.PaymentMeanRepository>(ModuleDefinition(8))
        def<SaleChannelModelMapper>(ModuleDefinition(9))
        def<AuthenticationTypeMapper>(ModuleDefinition(10))
        def<EmailConfirmStatusModelMapper>(ModuleDefinition(11))
        def<TermsAcceptanceMapper>(ModuleDefinition(12))
        def<AccountTypeMapper2>(ModuleDefinition(13))
        def<AccountMapper>(ModuleDefinition(15))
        def<AccountStatusModelMapper>(ModuleDefinition(16))
        def<UserContactModelMapper>(ModuleDefinition(17))
        def<UserModelMapper>(ModuleDefinition(18))
        def<ActivationCanalModelMapper>(ModuleDefinition(19))
        def<UserAuthenticationMapper>(ModuleDefinition(20))
        def<UserAccountRepositoryImpl>(ModuleDefinition(21)) bind DomainAccountRepository::class
        def<EmspCustomerPaymentInfoMapper>(ModuleDefinition(22))
        def<EmspCustomerMapper>(ModuleDefinition(23))
        def<BankCardRegistrationInfoMapper>(ModuleDefinition(24))
        // Also qualified by package; this is the AssetReader type that AuthInterceptor holds.
        def<dao.AssetReader>(ModuleDefinition(25))
        def<ActivationDataMapper>(ModuleDefinition(26))
        def<PlaceholderMapper>(ModuleDefinition(27))
        def<ScanResultHandler>(ModuleDefinition(28))
        def<ReservedMapper>(ModuleDefinition(29))
        // Mappers that the repositories take and that no table of the first commit builds.
        factory { SearchingResultModelMapper() }
        // These four are built straight from no-argument constructors, and each registered type is
        // inferred as the constructed class, so no cast is involved.
        factory { MapperPlaceholder() }
        factory { UpdateOrderModelMapper() }
        factory { ScanRedirectionObjectMapper() }
    }
}
