/*
 * Builds dependency instances for Koin: each ModuleFactories object carries a fixed arity, and
 * invoke switches on it to resolve one class's constructor arguments from the given scope and then
 * construct that class. The companion exposes one ready instance per code, 0 through 29, so a
 * module can register factoryN as a definition instead of writing a lambda. Several branches take
 * types that other branches produce, such as UserNameProvider, ChargingLocationsUseCase,
 * EmptyStateHolder and UserProvider. Those types must be resolvable in the same scope before the
 * dependent branch can run.
 */
package app.di2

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
import app.repository.UserInformationRepository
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
     * The result is typed Any?, so the type a module registers this instance under decides what
     * consumers ask for, and it has to be the class that the arity's branch constructs.
     */
    override fun invoke( scope: Scope,  params: ParametersHolder): Any? {
        // Each branch first resolves its arguments by type from scope and then calls a
        // constructor; any arity outside 0 to 28, including 29 and negative values, falls through
        // to the else branch.
        return when (arity) {
            0 -> {
                // The lookup uses the declared type and no qualifier, so whichever
                // AccountRepository definition the scope holds is the one passed in.
                val accountRepository: AccountRepository = scope.get()

                UserUseCase(accountRepository)
            }

            1 -> {
                // Branches 1, 2, 3, 5, 6, 13, 14, 17, 18 and 22 each wrap a single
                // UserInformationRepository resolved from scope, differing only in the class they
                // construct.
                val userInformationRepository: UserInformationRepository = scope.get()

                UserIdHolder(userInformationRepository)
            }

            2 -> {
                val userInformationRepository: UserInformationRepository = scope.get()

                UserInfoHolder(userInformationRepository)
            }

            3 -> {
                val userInformationRepository: UserInformationRepository = scope.get()

                LocaleResolver(userInformationRepository)
            }

            4 -> {
                val userInformationRepository: UserInformationRepository = scope.get()
                val accountRepository: AccountRepository = scope.get()

                // The lookup order differs from the constructor order: accountRepository is
                // fetched second but passed as the first argument.
                LanguagePreferences(accountRepository, userInformationRepository)
            }

            5 -> {
                val userInformationRepository: UserInformationRepository = scope.get()

                UserNameProvider(userInformationRepository)
            }

            6 -> {
                val userInformationRepository: UserInformationRepository = scope.get()

                UserProvider(userInformationRepository)
            }

            7 -> {
                val cache: Cache = scope.get()
                val userNameProvider: UserNameProvider = scope.get()
                // UserNameProvider and LocationsUseCase are looked up rather than built here, so
                // this branch needs definitions for both; branch 5 builds the first, and branch 28
                // builds the second, which in turn looks up the ChargingLocationsUseCase from
                // branch 10, giving a chain 7 to 28 to 10.
                val locationsUseCase: LocationsUseCase = scope.get()

                LocationFetchUseCase(cache, userNameProvider, locationsUseCase)
            }

            8 -> {
                val useCase: UseCase = scope.get()
                val vehicleRepository: VehicleRepository = scope.get()

                CountryCallingCodeProvider(useCase, vehicleRepository)
            }

            9 -> {
                val accountRepository: AccountRepository = scope.get()

                AccountRepositoryHolder2(accountRepository)
            }

            10 -> {
                // Branches 10, 15 and 21 each take only a SettingsUpdater, and each receives
                // whatever instance the scope resolves for that type.
                val settingsUpdater: SettingsUpdater = scope.get()

                ChargingLocationsUseCase(settingsUpdater)
            }

            11 -> {
                val accountRepository: AccountRepository = scope.get()

                AccountRepositoryHolder(accountRepository)
            }

            12 -> {
                val paymentMeansUseCase: PaymentMeansUseCase = scope.get()

                AccountTypeResolver(paymentMeansUseCase)
            }

            13 -> {
                val userInformationRepository: UserInformationRepository = scope.get()

                UserInfoHolderB(userInformationRepository)
            }

            14 -> {
                val userInformationRepository: UserInformationRepository = scope.get()

                SaveUserCacheUseCase(userInformationRepository)
            }

            15 -> {
                val settingsUpdater: SettingsUpdater = scope.get()

                PowerLocationsFetcher(settingsUpdater)
            }

            16 -> {
                val userInformationRepository: UserInformationRepository = scope.get()
                val authRepository: AuthRepository = scope.get()

                UserAuthenticationFlow(userInformationRepository, authRepository)
            }

            17 -> {
                val userInformationRepository: UserInformationRepository = scope.get()

                ProfileRepositoryHolder(userInformationRepository)
            }

            18 -> {
                val userInformationRepository: UserInformationRepository = scope.get()

                RegistrationUseCase(userInformationRepository)
            }

            19 -> {
                val paymentMeansRepository: PaymentMeansRepository = scope.get()
                // The qualifier must match a Boolean definition registered under exactly the name
                // subscriptionActive; an unqualified Boolean definition does not satisfy this
                // lookup.
                val boolean: Boolean = scope.get(StringQualifier("subscriptionActive"))
                CardRepositoryUseCase(paymentMeansRepository, boolean)
            }

            20 -> {
                val accountRepository: AccountRepository = scope.get()
                val userInformationRepository: UserInformationRepository = scope.get()
                UpdateUser(accountRepository, userInformationRepository)
            }

            21 -> {
                val settingsUpdater: SettingsUpdater = scope.get()
                LoggingRepositoryHolder(settingsUpdater)
            }

            22 -> {
                val userInformationRepository: UserInformationRepository = scope.get()
                SessionUseCase(userInformationRepository)
            }

            23 -> {
                val dataHolder: AccountDataHolder = scope.get()
                StatusRepositoryHolder(dataHolder)
            }

            24 -> {
                // Like branch 19, this branch takes a PaymentMeansRepository from scope, but here
                // it is the only argument.
                val paymentMeansRepository: PaymentMeansRepository = scope.get()

                TaggedWrapper(paymentMeansRepository)
            }

            25 -> {
                val emptyStateHolder: EmptyStateHolder = scope.get()
                // EmptyStateHolder is looked up, not constructed, so this branch relies on a
                // definition for it, such as the one branch 26 builds.
                CountryCodesHolder(emptyStateHolder)
            }

            26 -> {
                // This is the only branch with no lookups; each run of it constructs a new
                // EmptyStateHolder, and whether consumers end up sharing one depends on how this
                // factory is registered.
                EmptyStateHolder()
            }

            27 -> {
                val accountRepository: AccountRepository = scope.get()
                // UserNameProvider comes from the scope here, as it does in branch 7, so branch 27
                // also depends on what branch 5 provides.
                val userNameProvider: UserNameProvider = scope.get()
                PaymentMeansRepositoryUseCase(accountRepository, userNameProvider)
            }

            28 -> {
                val accountRepository: AccountRepository = scope.get()
                val chargingLocationsUseCase: ChargingLocationsUseCase = scope.get()
                // ChargingLocationsUseCase is resolved from scope; branch 10 builds it from a
                // SettingsUpdater, so resolving a LocationsUseCase pulls in that chain as well.
                LocationsUseCase(accountRepository, chargingLocationsUseCase)
            }

            else -> {
                // This branch is reached for arity 29 and for every value not listed above; the
                // UserProvider it looks up is the type that branch 6 builds.
                val accountRepository: AccountRepository = scope.get()
                val predictionRepository: PredictionRepository = scope.get()
                val userProvider: UserProvider = scope.get()
                UserFetchHolder(accountRepository, predictionRepository, userProvider)
            }
        }
    }


    /**
     * Each shared instance holds nothing but its arity, so one object can serve any number of
     * resolutions; factory29 is the instance that lands in the else branch.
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
