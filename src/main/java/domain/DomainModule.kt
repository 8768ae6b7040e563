// Written from its caller (androidx/compose/foundation/b_2.kt kind 20 loads DomainModule.module at the app's start): the
// Koin module of the use cases, made of the definition tables app/di2/ModuleFactories.kt, ServiceDefinitions.kt and
// DataDefinitions.kt (app/di2/AppModule.kt is another form of the same table and stays out).
package domain

import app.account.*
import app.di2.DataDefinitions as Data
import app.di2.ModuleFactories as Factories
import app.di2.ServiceDefinitions as Services
import app.mapper.UserContractOfferMapper
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Registers T as a Koin factory. Each get<T>() runs the table entry with the resolving scope and
 * that request's parameters, so a fresh object comes back every time, and the entry can fetch its
 * own dependencies from the scope. The cast to the reified T is checked, so an entry that returns
 * another type or null fails at the first request for T, not when the module loads. For example,
 * def<UserIdHolder>(Factories.factory1) makes get<UserIdHolder>() call factory1(scope, params) and
 * cast the result.
 */
private inline fun <reified T : Any> Module.def(crossinline table: (Scope, ParametersHolder) -> Any?) = factory<T> { table(this, it) as T }

/**
 * Being an object, it builds module once, on first access, and every loader gets that same Module
 * instance.
 */
object DomainModule {

    @JvmField
    val module: Module = module {
        // app/di2/ModuleFactories.kt
        def<UserUseCase>(Factories.factory0)
        // Each line registers its object under exactly the type named in def<...>. A get() must
        // ask for that type, because this definition does not answer a request for a supertype.
        def<UserIdHolder>(Factories.factory1)
        def<UserInfoHolder>(Factories.factory2)
        def<LocaleResolver>(Factories.factory3)
        def<LanguagePreferences>(Factories.factory4)
        def<UserNameProvider>(Factories.factory5)
        def<UserProvider>(Factories.factory6)
        def<LocationFetchUseCase>(Factories.factory7)
        def<CountryCallingCodeProvider>(Factories.factory8)
        def<AccountRepositoryHolder2>(Factories.factory9)
        def<ChargingLocationsUseCase>(Factories.factory10)
        def<AccountRepositoryHolder>(Factories.factory11)
        def<AccountTypeResolver>(Factories.factory12)
        def<UserInfoHolderB>(Factories.factory13)
        def<SaveUserCacheUseCase>(Factories.factory14)
        def<PowerLocationsFetcher>(Factories.factory15)
        def<UserAuthenticationFlow>(Factories.factory16)
        def<ProfileRepositoryHolder>(Factories.factory17)
        def<RegistrationUseCase>(Factories.factory18)
        def<CardRepositoryUseCase>(Factories.factory19)
        def<UpdateUser>(Factories.factory20)
        def<LoggingRepositoryHolder>(Factories.factory21)
        def<SessionUseCase>(Factories.factory22)
        def<StatusRepositoryHolder>(Factories.factory23)
        def<TaggedWrapper>(Factories.factory24)
        def<CountryCodesHolder>(Factories.factory25)
        def<EmptyStateHolder>(Factories.factory26)
        def<PaymentMeansRepositoryUseCase>(Factories.factory27)
        def<LocationsUseCase>(Factories.factory28)
        // The pairing of table entry to type is written by hand, so if an entry in ModuleFactories
        // changes what it builds, its line here must change too.
        def<UserFetchHolder>(Factories.factory29)
        // app/di2/ServiceDefinitions.kt
        def<UserFetchService>(Services.userFetchServiceDefinition)
        // Order inside the block does not matter for dependencies. An entry may need a type
        // registered further down, because nothing is built until it is requested.
        def<PurchaseFetchUseCase>(Services.purchaseFetchUseCaseDefinition)
        def<LocationRepositoryHolder>(Services.locationRepositoryHolderDefinition)
        def<PaymentMeanUseCase>(Services.paymentMeanUseCaseDefinition)
        def<UserContractUseCase>(Services.userContractUseCaseDefinition)
        def<ViewEventTracker>(Services.viewEventTrackerDefinition)
        def<NavigationTracker>(Services.navigationTrackerDefinition)
        def<PaymentMeanInteractor>(Services.paymentMeanInteractorDefinition)
        def<CardRegistrationUseCase>(Services.cardRegistrationUseCaseDefinition)
        def<ProfileRepositoryProvider>(Services.profileRepositoryProviderDefinition)
        def<SubscriptionRepositoryHolder>(Services.subscriptionRepositoryHolderDefinition)
        def<DeliveryUseCase>(Services.deliveryUseCaseDefinition)
        def<PurchaseTransactionFetchRequest>(Services.purchaseTransactionFetchRequestDefinition)
        def<BillingRepositoryHolder>(Services.billingRepositoryHolderDefinition)
        def<AccountRepositoryHolderB>(Services.accountRepositoryHolderBDefinition)
        def<ContractRepositoryHolder>(Services.contractRepositoryHolderDefinition)
        def<ReservationTransactionService>(Services.reservationTransactionServiceDefinition)
        def<AccountFetchHolder>(Services.accountFetchHolderDefinition)
        def<UserCacheUseCase>(Services.userCacheUseCaseDefinition)
        def<RepositoryHolder>(Services.repositoryHolderDefinition)
        def<UserInformationRepositoryProvider>(Services.userInformationRepositoryProviderDefinition)
        def<LogForwarder>(Services.logForwarderDefinition)
        def<BankCardRepository>(Services.bankCardRepositoryDefinition)
        def<DocumentUseCase>(Services.documentUseCaseDefinition)
        def<CacheRepositoryUseCase>(Services.cacheRepositoryUseCaseDefinition)
        def<PurchaseInteractor>(Services.purchaseInteractorDefinition)
        def<CountryCodeUseCase>(Services.countryCodeUseCaseDefinition)
        def<TermsInteractor>(Services.termsInteractorDefinition)
        def<UserStatusFetcher>(Services.userStatusFetcherDefinition)
        def<UserPurchaseUseCase>(Services.userPurchaseUseCaseDefinition)
        // app/di2/DataDefinitions.kt
        def<BrowserInfoRepositoryProvider>(Data.browserInfoRepositoryProviderDefinition)
        // These entries resolve the same way. A type that is requested but defined in no loaded
        // module fails only when it is asked for, not at startup.
        def<PaymentMeansUseCase>(Data.paymentMeansUseCaseDefinition)
        def<UserSettingsUseCase>(Data.userSettingsUseCaseDefinition)
        def<UserContractOfferMapper>(Data.userContractOfferMapperDefinition)
        def<PurchaseUseCase>(Data.purchaseUseCaseDefinition)
        def<EnergyRepositoryHolder>(Data.energyRepositoryHolderDefinition)
        def<CurrentCountryUseCase>(Data.currentCountryUseCaseDefinition)
        def<FiservPaymentMeanService>(Data.fiservPaymentMeanServiceDefinition)
        def<UpdateUserUseCase>(Data.updateUserUseCaseDefinition)
        def<AuthenticationRepositoryProvider>(Data.authenticationRepositoryProviderDefinition)
        def<SessionManager>(Data.sessionManagerDefinition)
        def<BusinessContractInteractor>(Data.businessContractInteractorDefinition)
        // Taken by ChargingMapViewModel and PagedListViewModel; no table of the first commit builds it.
        factory { UserLocationsUseCase(get(), get()) }
    }
}
