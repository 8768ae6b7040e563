package app.di2

import app.di.a
import app.di.get

import app.account.AccountRepositoryHolder
import app.account.AccountRepositoryHolder2
import app.account.AccountTypeResolver
import app.account.CardRepositoryUseCase
import app.account.ChargingLocationsUseCase
import app.account.CountryCallingCodeProvider
import app.account.CountryCodesHolder
import app.account.EmptyStateHolder
import app.account.LanguagePreferences
import app.account.LoggingRepositoryHolder
import app.account.LocaleResolver
import app.account.LocationFetchUseCase
import app.account.LocationsUseCase
import app.account.PaymentMeansRepositoryUseCase
import app.account.PaymentMeansUseCase
import app.account.PowerLocationsFetcher
import app.account.ProfileRepositoryHolder
import app.account.RegistrationUseCase
import app.account.SaveUserCacheUseCase
import app.account.SessionUseCase
import app.account.StatusRepositoryHolder
import app.account.TaggedWrapper
import app.account.UpdateUser
import app.account.UserAuthenticationFlow
import app.account.UserFetchHolder
import app.account.UserIdHolder
import app.account.UserInfoHolder
import app.account.UserInfoHolderB
import app.account.UserNameProvider
import app.account.UserProvider
import app.account.UserUseCase
import app.repository.AccountRepository
import app.repository.Cache
import app.repository.UserInformationRepository as Logger2
import app.repository.PaymentMeansRepository
import repository.UseCase
import app.sync.AccountDataHolder
import app.sync.AuthRepository
import app.sync.PredictionRepository
import app.sync.SettingsUpdater
import app.sync.VehicleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/** Koin factory definitions; [arity] selects which dependency [invoke] builds. */
class ModuleFactories(val arity: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Each call resolves dependencies from [scope] afresh; [params] is never read, so no branch
     * takes runtime parameters.
     */
    override fun invoke( scope: Scope,  params: ParametersHolder): Any? {
        // Any arity other than 0 to 28 falls through to the else branch, so an out-of-range value
        // silently builds UserFetchHolder instead of failing.
        return when (arity) {
            0 -> {
                // Every lookup passes no qualifier and no parameters, so each resolves the single
                // unqualified definition of that type.
                val accountRepository: AccountRepository = scope.a(null, AccountRepository::class, null)

                UserUseCase(accountRepository)
            }

            1 -> {
                val logger: Logger2 = scope.a(null, Logger2::class, null)

                UserIdHolder(logger)
            }

            2 -> {
                val logger: Logger2 = scope.a(null, Logger2::class, null)

                UserInfoHolder(logger)
            }

            3 -> {
                val logger: Logger2 = scope.a(null, Logger2::class, null)

                LocaleResolver(logger)
            }

            4 -> {
                val logger: Logger2 = scope.a(null, Logger2::class, null)
                val accountRepository: AccountRepository = scope.a(null, AccountRepository::class, null)

                LanguagePreferences(accountRepository, logger)
            }

            5 -> {
                val logger: Logger2 = scope.a(null, Logger2::class, null)

                UserNameProvider(logger)
            }

            6 -> {
                val logger: Logger2 = scope.a(null, Logger2::class, null)

                UserProvider(logger)
            }

            7 -> {
                val cache: Cache = scope.a(null, Cache::class, null)
                val userNameProvider: UserNameProvider = scope.a(null, UserNameProvider::class, null)
                val locationsUseCase: LocationsUseCase = scope.a(null, LocationsUseCase::class, null)

                // Needs UserNameProvider (arity 5) and LocationsUseCase (arity 28) registered in
                // the same scope, and 28 in turn needs ChargingLocationsUseCase (arity 10).
                LocationFetchUseCase(cache, userNameProvider, locationsUseCase)
            }

            8 -> {
                val useCase: UseCase = scope.a(null, UseCase::class, null)
                val vehicleRepository: VehicleRepository = scope.a(null, VehicleRepository::class, null)

                CountryCallingCodeProvider(useCase, vehicleRepository)
            }

            9 -> {
                val accountRepository: AccountRepository = scope.a(null, AccountRepository::class, null)

                AccountRepositoryHolder2(accountRepository)
            }

            10 -> {
                val settingsUpdater: SettingsUpdater = scope.a(null, SettingsUpdater::class, null)

                ChargingLocationsUseCase(settingsUpdater)
            }

            11 -> {
                val accountRepository: AccountRepository = scope.a(null, AccountRepository::class, null)

                AccountRepositoryHolder(accountRepository)
            }

            12 -> {
                val paymentMeansUseCase: PaymentMeansUseCase = scope.a(null, PaymentMeansUseCase::class, null)

                AccountTypeResolver(paymentMeansUseCase)
            }

            13 -> {
                val logger: Logger2 = scope.a(null, Logger2::class, null)

                UserInfoHolderB(logger)
            }

            14 -> {
                val logger: Logger2 = scope.a(null, Logger2::class, null)

                SaveUserCacheUseCase(logger)
            }

            15 -> {
                val settingsUpdater: SettingsUpdater = scope.a(null, SettingsUpdater::class, null)

                PowerLocationsFetcher(settingsUpdater)
            }

            16 -> {
                val logger: Logger2 = scope.a(null, Logger2::class, null)
                val authRepository: AuthRepository = scope.a(null, AuthRepository::class, null)

                UserAuthenticationFlow(logger, authRepository)
            }

            17 -> {
                val logger: Logger2 = scope.a(null, Logger2::class, null)

                ProfileRepositoryHolder(logger)
            }

            18 -> {
                val logger: Logger2 = scope.a(null, Logger2::class, null)

                RegistrationUseCase(logger)
            }

            19 -> {
                val paymentMeansRepository: PaymentMeansRepository = scope.a(
                    null,
                    PaymentMeansRepository::class,
                    null,
                )
                // Two definitions are registered for Boolean, so the "subscriptionActive"
                // qualifier selects the one this card use case needs; omitting it would resolve a
                // different or missing Boolean.
                val boolean: Boolean = scope.a(
                    null,
                    Boolean::class,
                    StringQualifier("subscriptionActive"),
                )
                // The flag is read once at construction, so a later change to the qualified
                // Boolean reaches only instances built afterwards.
                CardRepositoryUseCase(paymentMeansRepository, boolean)
            }

            20 -> {
                val accountRepository: AccountRepository = scope.a(null, AccountRepository::class, null)
                val logger: Logger2 = scope.a(null, Logger2::class, null)
                UpdateUser(accountRepository, logger)
            }

            21 -> {
                val settingsUpdater: SettingsUpdater = scope.a(null, SettingsUpdater::class, null)
                LoggingRepositoryHolder(settingsUpdater)
            }

            22 -> {
                val logger: Logger2 = scope.a(null, Logger2::class, null)
                SessionUseCase(logger)
            }

            23 -> {
                val dataHolder: AccountDataHolder = scope.a(null, AccountDataHolder::class, null)
                StatusRepositoryHolder(dataHolder)
            }

            24 -> {
                val paymentMeansRepository: PaymentMeansRepository = scope.a(null, PaymentMeansRepository::class, null)

                TaggedWrapper(paymentMeansRepository)
            }

            25 -> {
                val emptyStateHolder: EmptyStateHolder = scope.a(null, EmptyStateHolder::class, null)
                // Depends on EmptyStateHolder, which arity 26 builds with no dependencies, so that
                // definition must be registered before this one is resolved.
                CountryCodesHolder(emptyStateHolder)
            }

            26 -> {
                EmptyStateHolder()
            }

            27 -> {
                val accountRepository: AccountRepository = scope.a(null, AccountRepository::class, null)
                val userNameProvider: UserNameProvider = scope.a(null, UserNameProvider::class, null)
                // Reuses UserNameProvider from arity 5 rather than building one, so it gets
                // whatever lifetime that definition was registered with.
                PaymentMeansRepositoryUseCase(accountRepository, userNameProvider)
            }

            28 -> {
                val accountRepository: AccountRepository = scope.a(null, AccountRepository::class, null)
                val chargingLocationsUseCase: ChargingLocationsUseCase = scope.a(null, ChargingLocationsUseCase::class, null)
                // ChargingLocationsUseCase comes from arity 10, which needs SettingsUpdater; a
                // cycle back to LocationsUseCase here would make resolution fail.
                LocationsUseCase(accountRepository, chargingLocationsUseCase)
            }

            else -> {
                // Catch-all branch for arity 29; it needs UserProvider from arity 6 besides the
                // two repositories.
                val accountRepository: AccountRepository = scope.a(null, AccountRepository::class, null)
                val predictionRepository: PredictionRepository = scope.a(null, PredictionRepository::class, null)
                val userProvider: UserProvider = scope.a(null, UserProvider::class, null)
                UserFetchHolder(accountRepository, predictionRepository, userProvider)
            }
        }
    }


    /**
     * One shared instance per arity; index n here must match the n branch above, and factory29
     * reaches the else branch. Renumbering a branch requires changing the matching field.
     */
    companion object {
        val factory0 = ModuleFactories(0)
        val factory1 = ModuleFactories(1)
        val factory2 = ModuleFactories(2)
        val factory3 = ModuleFactories(3)
        val factory4 = ModuleFactories(4)
        val factory5 = ModuleFactories(5)
        val factory6 = ModuleFactories(6)
        val factory7 = ModuleFactories(7)
        val factory8 = ModuleFactories(8)
        val factory9 = ModuleFactories(9)
        val factory10 = ModuleFactories(10)
        val factory11 = ModuleFactories(11)
        val factory12 = ModuleFactories(12)
        val factory13 = ModuleFactories(13)
        val factory14 = ModuleFactories(14)
        val factory15 = ModuleFactories(15)
        val factory16 = ModuleFactories(16)
        val factory17 = ModuleFactories(17)
        val factory18 = ModuleFactories(18)
        val factory19 = ModuleFactories(19)
        val factory20 = ModuleFactories(20)
        val factory21 = ModuleFactories(21)
        val factory22 = ModuleFactories(22)
        val factory23 = ModuleFactories(23)
        val factory24 = ModuleFactories(24)
        val factory25 = ModuleFactories(25)
        val factory26 = ModuleFactories(26)
        val factory27 = ModuleFactories(27)
        val factory28 = ModuleFactories(28)
        val factory29 = ModuleFactories(29)
    }
}
