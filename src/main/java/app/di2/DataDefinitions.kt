/*
 * Turns a stored integer index into one constructed dependency. Each DataDefinitions instance is a
 * two-argument function of a Koin Scope and ParametersHolder. Its invoke switches on the index to
 * pick the class, and it fetches every constructor argument from the scope by its class. The
 * companion holds one shared instance for each index from 0 to 11. Several types built here take
 * types that ServiceDefinitions builds, and the reverse, so the two classes depend on each other's
 * entries.
 */
package app.di2

import app.di.get

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.sync.AuthRepository
import app.sync.PaymentMeanRepository
import app.sync.PreauthRequestBuilder
import kotlin.Function2

import kotlin.jvm.internal.Lambda

import app.repository.Analytics
import app.repository.Cache
import app.repository.UserInformationRepository
import app.repository.PaymentMeansRepository
import app.repository.PurchaseRepository
import repository.UseCase
import app.repository.AccountRepository

import app.account.AuthenticationRepositoryProvider
import app.account.BrowserInfoRepositoryProvider
import app.account.BusinessContractInteractor
import app.account.CurrentCountryUseCase
import app.account.EnergyRepositoryHolder
import app.account.FiservPaymentMeanService
import app.account.PaymentMeanInteractor
import app.account.PaymentMeansUseCase
import app.account.PurchaseUseCase
import app.account.SaveUserCacheUseCase
import app.account.SessionManager
import app.account.UpdateUser
import app.account.UpdateUserUseCase
import app.account.UserAuthenticationFlow
import app.account.UserProvider
import app.account.UserPurchaseUseCase
import app.account.UserSettingsUseCase

import app.mapper.UserContractOfferMapper

/**
 * Creates the dependency selected by [index], resolving its constructor arguments from the scope.
 */
class DataDefinitions(@JvmField val index: Int) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * Arguments are fetched in constructor order, and each is cast to a non-null type. A lookup
     * that yields null or an object of another type throws before the constructor runs.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Only 0 through 10 have branches of their own. 11 and any other value, such as -1 or 99,
        // fall to else, so DataDefinitions(99) builds a BusinessContractInteractor rather than
        // failing.
        return when (index) {
            0 -> BrowserInfoRepositoryProvider(
                p1.get(null, Analytics::class, null) as Analytics
            )
            // PaymentMeanInteractor is the type ServiceDefinitions builds at index 7.
            1 -> PaymentMeansUseCase(
                p1.get(null, PaymentMeansRepository::class, null) as PaymentMeansRepository,
                p1.get(null, PaymentMeanInteractor::class, null) as PaymentMeanInteractor
            )
            // Its PaymentMeansUseCase is the type index 1 builds, so this entry also rests on
            // ServiceDefinitions index 7, one level further down.
            2 -> UserSettingsUseCase(
                p1.get(null, AccountRepository::class, null) as AccountRepository,
                p1.get(null, PaymentMeansUseCase::class, null) as PaymentMeansUseCase,
                p1.get(null, UpdateUser::class, null) as UpdateUser,
                p1.get(null, SaveUserCacheUseCase::class, null) as SaveUserCacheUseCase,
                p1.get(null, UserProvider::class, null) as UserProvider
            )
            // Needs nothing from the scope. ServiceDefinitions index 4 takes this mapper as an
            // argument.
            3 -> UserContractOfferMapper()
            4 -> PurchaseUseCase(
                p1.get(null, PurchaseRepository::class, null) as PurchaseRepository
            )
            5 -> EnergyRepositoryHolder(
                p1.get(null, PaymentMeansRepository::class, null) as PaymentMeansRepository
            )
            6 -> CurrentCountryUseCase(
                p1.get(null, UseCase::class, null) as UseCase,
                p1.get(null, Cache::class, null) as Cache
            )
            // UserPurchaseUseCase is what ServiceDefinitions builds in its else branch, and
            // ServiceDefinitions index 3 takes this service. That entry therefore reaches three
            // levels deep.
            7 -> FiservPaymentMeanService(
                p1.get(null, PaymentMeanRepository::class, null) as PaymentMeanRepository,
                p1.get(null, PreauthRequestBuilder::class, null) as PreauthRequestBuilder,
                p1.get(null, UserPurchaseUseCase::class, null) as UserPurchaseUseCase,
                p1.get(null, UserProvider::class, null) as UserProvider
            )
            // The argument is UpdateUser, not UpdateUserUseCase, so this entry does not look up
            // its own type.
            8 -> UpdateUserUseCase(
                p1.get(null, UpdateUser::class, null) as UpdateUser
            )
            9 -> AuthenticationRepositoryProvider(
                p1.get(null, AuthRepository::class, null) as AuthRepository
            )
            10 -> SessionManager(
                p1.get(null, AccountRepository::class, null) as AccountRepository,
                p1.get(null, UserAuthenticationFlow::class, null) as UserAuthenticationFlow
            )
            else -> BusinessContractInteractor(
                p1.get(null, AccountRepository::class, null) as AccountRepository,
                p1.get(null, UserInformationRepository::class, null) as UserInformationRepository
            )
        }
    }

    companion object {
        @JvmField
        val browserInfoRepositoryProviderDefinition: DataDefinitions = DataDefinitions(0)
        @JvmField
        val paymentMeansUseCaseDefinition: DataDefinitions = DataDefinitions(1)
        @JvmField
        val userSettingsUseCaseDefinition: DataDefinitions = DataDefinitions(2)
        @JvmField
        val userContractOfferMapperDefinition: DataDefinitions = DataDefinitions(3)
        @JvmField
        val purchaseUseCaseDefinition: DataDefinitions = DataDefinitions(4)
        @JvmField
        val energyRepositoryHolderDefinition: DataDefinitions = DataDefinitions(5)
        @JvmField
        val currentCountryUseCaseDefinition: DataDefinitions = DataDefinitions(6)
        @JvmField
        val fiservPaymentMeanServiceDefinition: DataDefinitions = DataDefinitions(7)
        @JvmField
        val updateUserUseCaseDefinition: DataDefinitions = DataDefinitions(8)
        @JvmField
        val authenticationRepositoryProviderDefinition: DataDefinitions = DataDefinitions(9)
        @JvmField
        val sessionManagerDefinition: DataDefinitions = DataDefinitions(10)
        /**
         * 11 has no branch of its own and reaches BusinessContractInteractor through else.
         */
        @JvmField
        val businessContractInteractorDefinition: DataDefinitions = DataDefinitions(11)
    }
}
