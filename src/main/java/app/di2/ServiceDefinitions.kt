/*
 * Builds one of thirty dependency types from a stored index. Each ServiceDefinitions instance is a
 * two-argument function of a Koin Scope and ParametersHolder. Its invoke switches on the index and
 * fetches every constructor argument from the scope by class. The companion keeps one shared
 * instance for each index from 0 to 29. Some entries take types that other entries here build,
 * such as PurchaseInteractor at 25 or UserContractUseCase at 4, and some take types that
 * DataDefinitions builds, so the two classes depend on each other's entries.
 */
package app.di2

import app.di.get

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.sync.AccountDataHolder
import app.sync.ChargingRepository
import app.sync.DocumentsRepository
import app.sync.LocationsRepository
import app.sync.PaymentMeanRepository
import app.sync.PredictionRepository
import app.sync.RemoteDataSourceHolder
import app.sync.SettingsUpdater
import app.sync.UserInfoHolder
import kotlin.Function2

import kotlin.jvm.internal.Lambda

import app.repository.AccountRepository
import app.repository.UserInformationRepository
import app.repository.PaymentMeansRepository
import app.repository.PurchaseRepository
import app.sync.TermsRepository
import repository.UseCase

import app.account.AccountRepositoryHolderB
import app.account.BankCardRepository
import app.account.BillingRepositoryHolder
import app.account.CardRegistrationUseCase
import app.account.CacheRepositoryUseCase
import app.account.ContractRepositoryHolder
import app.account.CountryCodeUseCase
import app.account.DeliveryUseCase
import app.account.DocumentUseCase
import app.account.FiservPaymentMeanService
import app.account.LocationRepositoryHolder
import app.account.LogForwarder
import app.account.NavigationTracker
import app.account.PaymentMeanInteractor
import app.account.PaymentMeanUseCase
import app.account.ProfileRepositoryProvider
import app.account.PurchaseFetchUseCase
import app.account.PurchaseInteractor
import app.account.PurchaseTransactionFetchRequest
import app.account.ReservationTransactionService
import app.account.RepositoryHolder
import app.account.SessionUseCase
import app.account.SubscriptionRepositoryHolder
import app.account.TermsInteractor
import app.account.UserCacheUseCase
import app.account.UserContractUseCase
import app.account.UserFetchHolder
import app.account.UserFetchService
import app.account.UserInformationRepositoryProvider
import app.account.UserNameProvider
import app.account.UserProvider
import app.account.UserPurchaseUseCase
import app.account.UserStatusFetcher
import app.account.ViewEventTracker
import app.account.AccountFetchHolder
import app.account.LocaleResolver

import app.mapper.UserContractOfferMapper

/**
 * Creates the dependency selected by [index], resolving its constructor arguments from the scope.
 */
class ServiceDefinitions(@JvmField val index: Int) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * Arguments are fetched left to right in constructor order, and each is cast to a non-null
     * type. A null or wrongly typed lookup result throws before the constructor runs, so no partly
     * built object is returned.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Only 0 through 28 have branches. 29 and any other value, such as -1 or 30, fall to else
        // and build UserPurchaseUseCase, so a mistyped index yields that type instead of an error.
        return when (index) {
            0 -> UserFetchService(
                p1.get(null, AccountRepository::class, null) as AccountRepository,
                p1.get(null, UserProvider::class, null) as UserProvider
            )
            1 -> PurchaseFetchUseCase(
                p1.get(null, PurchaseRepository::class, null) as PurchaseRepository
            )
            2 -> LocationRepositoryHolder(
                p1.get(null, SettingsUpdater::class, null) as SettingsUpdater
            )
            // The widest entry, with six arguments. Its FiservPaymentMeanService is the type
            // DataDefinitions index 7 builds, and that type needs the UserPurchaseUseCase from
            // this class's else branch. Its PurchaseInteractor is the type index 25 builds.
            // Resolving this entry through those definitions goes three levels deep:
            // PaymentMeanUseCase, then FiservPaymentMeanService, then UserPurchaseUseCase.
            3 -> PaymentMeanUseCase(
                p1.get(null, PredictionRepository::class, null) as PredictionRepository,
                p1.get(null, PurchaseRepository::class, null) as PurchaseRepository,
                p1.get(null, FiservPaymentMeanService::class, null) as FiservPaymentMeanService,
                p1.get(null, UserProvider::class, null) as UserProvider,
                p1.get(null, PaymentMeanRepository::class, null) as PaymentMeanRepository,
                p1.get(null, PurchaseInteractor::class, null) as PurchaseInteractor
            )
            // Takes the UserContractOfferMapper that DataDefinitions index 3 builds with no
            // arguments. TermsInteractor at index 27 in turn takes this UserContractUseCase.
            4 -> UserContractUseCase(
                p1.get(null, UserInfoHolder::class, null) as UserInfoHolder,
                p1.get(null, AccountDataHolder::class, null) as AccountDataHolder,
                p1.get(null, UserContractOfferMapper::class, null) as UserContractOfferMapper,
                p1.get(null, AccountRepository::class, null) as AccountRepository,
                p1.get(null, UserProvider::class, null) as UserProvider
            )
            // Takes ChargingRepository like index 6 and SessionUseCase like index 27. Whether they
            // share one instance is decided by how the scope registers those types.
            5 -> ViewEventTracker(
                p1.get(null, ChargingRepository::class, null) as ChargingRepository,
                p1.get(null, SessionUseCase::class, null) as SessionUseCase,
                p1.get(null, LocaleResolver::class, null) as LocaleResolver
            )
            6 -> NavigationTracker(
                p1.get(null, ChargingRepository::class, null) as ChargingRepository
            )
            // DataDefinitions index 1 takes this PaymentMeanInteractor when building
            // PaymentMeansUseCase. Changes to these three arguments therefore also reach
            // UserSettingsUseCase at DataDefinitions index 2.
            7 -> PaymentMeanInteractor(
                p1.get(null, AccountRepository::class, null) as AccountRepository,
                p1.get(null, PaymentMeansRepository::class, null) as PaymentMeansRepository,
                p1.get(null, UserProvider::class, null) as UserProvider
            )
            // UserFetchHolder is a different type from the UserFetchService built at index 0.
            8 -> CardRegistrationUseCase(
                p1.get(null, AccountRepository::class, null) as AccountRepository,
                p1.get(null, UserInformationRepository::class, null) as UserInformationRepository,
                p1.get(null, UserFetchHolder::class, null) as UserFetchHolder
            )
            9 -> ProfileRepositoryProvider(
                p1.get(null, RemoteDataSourceHolder::class, null) as RemoteDataSourceHolder
            )
            10 -> SubscriptionRepositoryHolder(
                p1.get(null, UserInfoHolder::class, null) as UserInfoHolder
            )
            // Shares PurchaseInteractor, from index 25, with PaymentMeanUseCase at index 3. Both
            // entries also take PurchaseRepository, which PurchaseInteractor itself is built from.
            11 -> DeliveryUseCase(
                p1.get(null, PurchaseRepository::class, null) as PurchaseRepository,
                p1.get(null, PurchaseInteractor::class, null) as PurchaseInteractor
            )
            // Index 1 also builds its type from PurchaseRepository alone.
            12 -> PurchaseTransactionFetchRequest(
                p1.get(null, PurchaseRepository::class, null) as PurchaseRepository
            )
            13 -> BillingRepositoryHolder(
                p1.get(null, LocationsRepository::class, null) as LocationsRepository
            )
            // Indexes 14 and 15 build different holder types from the same single
            // AccountRepository argument. Swapping their indexes would hand out the wrong class
            // with no error.
            14 -> AccountRepositoryHolderB(
                p1.get(null, AccountRepository::class, null) as AccountRepository
            )
            15 -> ContractRepositoryHolder(
                p1.get(null, AccountRepository::class, null) as AccountRepository
            )
            // Pulls in UserInformationRepositoryProvider, which index 20 builds from UserInformationRepository. That
            // makes the chain two lookups deep.
            16 -> ReservationTransactionService(
                p1.get(null, PurchaseRepository::class, null) as PurchaseRepository,
                p1.get(null, UserInformationRepositoryProvider::class, null) as UserInformationRepositoryProvider,
                p1.get(null, AccountDataHolder::class, null) as AccountDataHolder,
                p1.get(null, UserNameProvider::class, null) as UserNameProvider
            )
            17 -> AccountFetchHolder(
                p1.get(null, PurchaseRepository::class, null) as PurchaseRepository,
                p1.get(null, UserProvider::class, null) as UserProvider
            )
            // Indexes 17 and 18 take the identical pair PurchaseRepository and UserProvider, so
            // only the companion field names tell their entries apart.
            18 -> UserCacheUseCase(
                p1.get(null, PurchaseRepository::class, null) as PurchaseRepository,
                p1.get(null, UserProvider::class, null) as UserProvider
            )
            // RepositoryHolder here and EnergyRepositoryHolder at DataDefinitions index 5 are both
            // built from PaymentMeansRepository alone.
            19 -> RepositoryHolder(
                p1.get(null, PaymentMeansRepository::class, null) as PaymentMeansRepository
            )
            // Index 16 takes this provider, so any new constructor argument here must also be
            // resolvable whenever ReservationTransactionService is requested.
            20 -> UserInformationRepositoryProvider(
                p1.get(null, UserInformationRepository::class, null) as UserInformationRepository
            )
            21 -> LogForwarder(
                p1.get(null, UserInformationRepository::class, null) as UserInformationRepository
            )
            22 -> BankCardRepository(
                p1.get(null, AccountRepository::class, null) as AccountRepository,
                p1.get(null, UserProvider::class, null) as UserProvider
            )
            23 -> DocumentUseCase(
                p1.get(null, DocumentsRepository::class, null) as DocumentsRepository
            )
            24 -> CacheRepositoryUseCase(
                p1.get(null, AccountRepository::class, null) as AccountRepository
            )
            // Built from PurchaseRepository alone, and taken as an argument by indexes 3 and 11.
            25 -> PurchaseInteractor(
                p1.get(null, PurchaseRepository::class, null) as PurchaseRepository
            )
            // Takes the same UseCase type as CurrentCountryUseCase at DataDefinitions index 6.
            26 -> CountryCodeUseCase(
                p1.get(null, PaymentMeansRepository::class, null) as PaymentMeansRepository,
                p1.get(null, UseCase::class, null) as UseCase
            )
            // Its UserContractUseCase comes from index 4, which pulls the mapper from
            // DataDefinitions index 3, so this entry reaches into both classes.
            27 -> TermsInteractor(
                p1.get(null, TermsRepository::class, null) as TermsRepository,
                p1.get(null, UserProvider::class, null) as UserProvider,
                p1.get(null, UserContractUseCase::class, null) as UserContractUseCase,
                p1.get(null, SessionUseCase::class, null) as SessionUseCase
            )
            28 -> UserStatusFetcher(
                p1.get(null, AccountRepository::class, null) as AccountRepository,
                p1.get(null, UserProvider::class, null) as UserProvider
            )
            else -> UserPurchaseUseCase(
                p1.get(null, AccountRepository::class, null) as AccountRepository,
                p1.get(null, UserInformationRepository::class, null) as UserInformationRepository,
                p1.get(null, PurchaseRepository::class, null) as PurchaseRepository
            )
        }
    }

    /**
     * Field order follows the when branches. Each field's index must match the branch that builds
     * its namesake, since the index is the only thing that selects the type.
     */
    companion object {
        @JvmField
        val userFetchServiceDefinition: ServiceDefinitions = ServiceDefinitions(0)
        @JvmField
        val purchaseFetchUseCaseDefinition: ServiceDefinitions = ServiceDefinitions(1)
        @JvmField
        val locationRepositoryHolderDefinition: ServiceDefinitions = ServiceDefinitions(2)
        @JvmField
        val paymentMeanUseCaseDefinition: ServiceDefinitions = ServiceDefinitions(3)
        @JvmField
        val userContractUseCaseDefinition: ServiceDefinitions = ServiceDefinitions(4)
        @JvmField
        val viewEventTrackerDefinition: ServiceDefinitions = ServiceDefinitions(5)
        @JvmField
        val navigationTrackerDefinition: ServiceDefinitions = ServiceDefinitions(6)
        @JvmField
        val paymentMeanInteractorDefinition: ServiceDefinitions = ServiceDefinitions(7)
        @JvmField
        val cardRegistrationUseCaseDefinition: ServiceDefinitions = ServiceDefinitions(8)
        @JvmField
        val profileRepositoryProviderDefinition: ServiceDefinitions = ServiceDefinitions(9)
        @JvmField
        val subscriptionRepositoryHolderDefinition: ServiceDefinitions = ServiceDefinitions(10)
        @JvmField
        val deliveryUseCaseDefinition: ServiceDefinitions = ServiceDefinitions(11)
        @JvmField
        val purchaseTransactionFetchRequestDefinition: ServiceDefinitions = ServiceDefinitions(12)
        @JvmField
        val billingRepositoryHolderDefinition: ServiceDefinitions = ServiceDefinitions(13)
        @JvmField
        val accountRepositoryHolderBDefinition: ServiceDefinitions = ServiceDefinitions(14)
        @JvmField
        val contractRepositoryHolderDefinition: ServiceDefinitions = ServiceDefinitions(15)
        @JvmField
        val reservationTransactionServiceDefinition: ServiceDefinitions = ServiceDefinitions(16)
        @JvmField
        val accountFetchHolderDefinition: ServiceDefinitions = ServiceDefinitions(17)
        @JvmField
        val userCacheUseCaseDefinition: ServiceDefinitions = ServiceDefinitions(18)
        @JvmField
        val repositoryHolderDefinition: ServiceDefinitions = ServiceDefinitions(19)
        @JvmField
        val userInformationRepositoryProviderDefinition: ServiceDefinitions = ServiceDefinitions(20)
        @JvmField
        val logForwarderDefinition: ServiceDefinitions = ServiceDefinitions(21)
        @JvmField
        val bankCardRepositoryDefinition: ServiceDefinitions = ServiceDefinitions(22)
        @JvmField
        val documentUseCaseDefinition: ServiceDefinitions = ServiceDefinitions(23)
        @JvmField
        val cacheRepositoryUseCaseDefinition: ServiceDefinitions = ServiceDefinitions(24)
        @JvmField
        val purchaseInteractorDefinition: ServiceDefinitions = ServiceDefinitions(25)
        @JvmField
        val countryCodeUseCaseDefinition: ServiceDefinitions = ServiceDefinitions(26)
        @JvmField
        val termsInteractorDefinition: ServiceDefinitions = ServiceDefinitions(27)
        @JvmField
        val userStatusFetcherDefinition: ServiceDefinitions = ServiceDefinitions(28)
        /**
         * 29 has no branch of its own and builds UserPurchaseUseCase through else, the same type
         * DataDefinitions index 7 needs.
         */
        @JvmField
        val userPurchaseUseCaseDefinition: ServiceDefinitions = ServiceDefinitions(29)
    }
}
