/*
 * Creates the app's view models on request from Koin. Each ViewModelFactory value is a (Scope,
 * ParametersHolder) -> Any? function, the shape of a Koin definition, and its index picks which
 * constructor invoke runs. For most arguments the chosen branch asks the given scope for a value
 * by its class, or by class plus a string qualifier for the Boolean flags, and casts it to the
 * constructor's parameter type. The companion holds one prebuilt instance per index from 0 to 29.
 * Lookups happen again on every call, so each invocation produces a new view model.
 */
package app.di

import android.os.Handler
import app.account.AccountRepositoryHolder
import app.account.AccountRepositoryHolder2
import app.account.AccountRepositoryHolderB
import app.account.AccountTypeResolver
import app.account.AuthenticationRepositoryProvider
import app.account.BusinessContractInteractor
import app.account.CardRepositoryUseCase
import app.account.ChargingLocationsUseCase
import app.account.CountryCallingCodeProvider
import app.account.CountryCodeUseCase
import app.account.CountryCodesHolder
import app.account.CurrentCountryUseCase
import app.account.EnergyRepositoryHolder
import app.account.LanguagePreferences
import app.account.LocaleResolver
import app.account.LocationFetchUseCase
import app.account.LocationsUseCase
import app.account.NavigationTracker
import app.account.PaymentMeanInteractor
import app.account.PaymentMeanUseCase
import app.account.PaymentMeansRepositoryUseCase
import app.account.PaymentMeansUseCase
import app.account.PowerLocationsFetcher
import app.account.ProfileRepositoryHolder
import app.account.ProfileRepositoryProvider
import app.account.PurchaseFetchUseCase
import app.account.PurchaseInteractor
import app.account.PurchaseUseCase
import app.account.RegistrationUseCase
import app.account.SaveUserCacheUseCase
import app.account.SessionManager
import app.account.SessionUseCase
import app.account.StatusRepositoryHolder
import app.account.SubscriptionRepositoryHolder
import app.account.TermsInteractor
import app.account.UpdateUser
import app.account.UserAuthenticationFlow
import app.account.UserContractUseCase
import app.account.UserFetchHolder
import app.account.UserFetchService
import app.account.UserLocationsUseCase
import app.account.UserNameProvider
import app.account.UserProvider
import app.account.UserPurchaseUseCase
import app.charging.uimodel.AppInformation
import app.charging.uimodel.MenuSection
import app.charging.uimodel.ProfileMenuItem as ProfileMenuEntry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.main.ErrorMessageMapper
import app.main.FcmTokenRequester
import app.main.TermsAcceptanceState
import app.maintenance.MaintenanceDefaults
import app.viewmodel.AccountRedirectViewModel
import app.viewmodel.ActionViewModel as AccountViewModel4
import app.viewmodel.ActivateEmailViewModel
import app.viewmodel.AddressSearchViewModel
import app.viewmodel.AuthCheckViewModel
import app.viewmodel.ChargingLocationViewModel
import app.viewmodel.ChargingMapViewModel
import app.viewmodel.CheckoutViewModel
import app.viewmodel.EmployerHostingViewModel
import app.viewmodel.FavoriteViewModel
import app.viewmodel.FavoritesViewModel
import app.viewmodel.IdleViewModel
import app.viewmodel.LanguageViewModel
import app.viewmodel.PaymentMeansViewModel
import app.viewmodel.PaymentViewModel
import app.viewmodel.PaymentViewModel2
import app.viewmodel.PaymentViewModel3
import app.viewmodel.ProfileViewModel
import app.viewmodel.ProfileViewModel2
import app.viewmodel.ServiceProductViewModel
import app.viewmodel.SettingsViewModel
import app.viewmodel.SettingsViewModel2
import app.viewmodel.SettingsViewModel3
import app.viewmodel.SignInViewModel
import app.viewmodel.SignOutViewModel
import app.viewmodel.SignUpViewModel2
import app.viewmodel.SimpleViewModel2
import app.viewmodel.SubscriptionPaymentViewModel
import app.viewmodel.UseCaseViewModel
import app.viewmodel.UserProfileViewModel
import org.koin.core.error.DefinitionParameterException
import org.koin.core.qualifier.StringQualifier
import org.koin.ext.getFullName

// The R8 outline the menu list is built with: the filtered entries copied into an ArrayList.
private fun <T> Iterable<T>.toStableList(): ArrayList<T> = ArrayList(toList())

/** View model definitions; [index] selects which view model a call builds. */
class ViewModelFactory(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any?> {

    // One shared instance per index. Index 29 has no case of its own in invoke, so it falls
    // through to the else branch, and VIEW_MODEL_29 builds FavoriteViewModel. Any other index
    // given to the constructor, for example 30 or -1, also reaches that branch instead of failing.
    companion object {
        @JvmField val VIEW_MODEL_0 = ViewModelFactory(0)
        @JvmField val VIEW_MODEL_1 = ViewModelFactory(1)
        @JvmField val VIEW_MODEL_2 = ViewModelFactory(2)
        @JvmField val VIEW_MODEL_3 = ViewModelFactory(3)
        @JvmField val VIEW_MODEL_4 = ViewModelFactory(4)
        @JvmField val VIEW_MODEL_5 = ViewModelFactory(5)
        @JvmField val VIEW_MODEL_6 = ViewModelFactory(6)
        @JvmField val VIEW_MODEL_7 = ViewModelFactory(7)
        @JvmField val VIEW_MODEL_8 = ViewModelFactory(8)
        @JvmField val VIEW_MODEL_9 = ViewModelFactory(9)
        @JvmField val VIEW_MODEL_10 = ViewModelFactory(10)
        @JvmField val VIEW_MODEL_11 = ViewModelFactory(11)
        @JvmField val VIEW_MODEL_12 = ViewModelFactory(12)
        @JvmField val VIEW_MODEL_13 = ViewModelFactory(13)
        @JvmField val VIEW_MODEL_14 = ViewModelFactory(14)
        @JvmField val VIEW_MODEL_15 = ViewModelFactory(15)
        @JvmField val VIEW_MODEL_16 = ViewModelFactory(16)
        @JvmField val VIEW_MODEL_17 = ViewModelFactory(17)
        @JvmField val VIEW_MODEL_18 = ViewModelFactory(18)
        @JvmField val VIEW_MODEL_19 = ViewModelFactory(19)
        @JvmField val VIEW_MODEL_20 = ViewModelFactory(20)
        @JvmField val VIEW_MODEL_21 = ViewModelFactory(21)
        @JvmField val VIEW_MODEL_22 = ViewModelFactory(22)
        @JvmField val VIEW_MODEL_23 = ViewModelFactory(23)
        @JvmField val VIEW_MODEL_24 = ViewModelFactory(24)
        @JvmField val VIEW_MODEL_25 = ViewModelFactory(25)
        @JvmField val VIEW_MODEL_26 = ViewModelFactory(26)
        @JvmField val VIEW_MODEL_27 = ViewModelFactory(27)
        @JvmField val VIEW_MODEL_28 = ViewModelFactory(28)
        @JvmField val VIEW_MODEL_29 = ViewModelFactory(29)
    }

    // Kotlin evaluates arguments left to right, so if a lookup has no definition Koin throws
    // before the constructor runs. In that case no view model is produced. Only index 24 reads
    // _params: it takes its first argument as a Boolean from them. It throws
    // DefinitionParameterException, with the Boolean type's full name in the message, when none
    // was supplied. Callers that request PaymentViewModel2 must therefore always pass that flag.
    override operator fun invoke(_scope: Scope, _params: ParametersHolder): Any? {
        // Every branch constructs an object, so invoke never returns null despite the Any? return
        // type. The caller gets the view model it expects only by using the VIEW_MODEL_n whose
        // index matches it.
        return when (index) {
            // All eight arguments are looked up by type alone. Each value is cast to the type
            // written beside it, so swapping two arguments of different types fails to compile.
            // The order is thereby checked against SignInViewModel's constructor.
            0 -> SignInViewModel(
                _scope.get(null, AuthenticationRepositoryProvider::class, null) as AuthenticationRepositoryProvider,
                _scope.get(null, SessionManager::class, null) as SessionManager,
                _scope.get(null, AccountTypeResolver::class, null) as AccountTypeResolver,
                _scope.get(null, SaveUserCacheUseCase::class, null) as SaveUserCacheUseCase,
                _scope.get(null, UserProvider::class, null) as UserProvider,
                _scope.get(null, UserContractUseCase::class, null) as UserContractUseCase,
                _scope.get(null, LanguagePreferences::class, null) as LanguagePreferences,
                _scope.get(null, FcmTokenRequester::class, null) as FcmTokenRequester
            )
            // LocaleResolver is also resolved by indices 2, 16 and 18. Whether these calls get one
            // shared object or separate ones depends on how the type is defined in the module, not
            // on this factory.
            1 -> SettingsViewModel2(
                _scope.get(null, AppInformation::class, null) as AppInformation,
                _scope.get(null, UserNameProvider::class, null) as UserNameProvider,
                _scope.get(null, LocaleResolver::class, null) as LocaleResolver
            )
            // If any of these three types has no definition reachable from the scope, the lookup
            // throws and no LanguageViewModel is created.
            2 -> LanguageViewModel(
                _scope.get(null, LocaleResolver::class, null) as LocaleResolver,
                _scope.get(null, LanguagePreferences::class, null) as LanguagePreferences,
                _scope.get(null, UserProvider::class, null) as UserProvider
            )
            // ErrorMessageMapper is resolved here and in 19 other branches. Only indices 0, 1, 2,
            // 4, 8, 9, 12, 14, 27 and 29 build without it.
            3 -> SettingsViewModel3(
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper,
                _scope.get(null, TermsInteractor::class, null) as TermsInteractor
            )
            // Reuses three of index 0's dependency types. Each is fetched from the scope again on
            // this call rather than taken from an existing SignInViewModel.
            4 -> AccountRedirectViewModel(
                _scope.get(null, SessionManager::class, null) as SessionManager,
                _scope.get(null, AccountTypeResolver::class, null) as AccountTypeResolver,
                _scope.get(null, UserContractUseCase::class, null) as UserContractUseCase
            )
            // AccountRepositoryHolder2 and AccountRepositoryHolder are different classes. Each
            // lookup is keyed only by its class, so neither resolves to the other's definition.
            5 -> ActivateEmailViewModel(
                _scope.get(null, SessionManager::class, null) as SessionManager,
                _scope.get(null, AccountRepositoryHolder2::class, null) as AccountRepositoryHolder2,
                _scope.get(null, AccountRepositoryHolder::class, null) as AccountRepositoryHolder,
                _scope.get(null, UserAuthenticationFlow::class, null) as UserAuthenticationFlow,
                _scope.get(null, SaveUserCacheUseCase::class, null) as SaveUserCacheUseCase,
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper
            )
            // BusinessContractInteractor is needed here and by index 11. The other three lookups
            // are plain by-type lookups.
            6 -> ChargingLocationViewModel(
                _scope.get(null, EnergyRepositoryHolder::class, null) as EnergyRepositoryHolder,
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper,
                _scope.get(null, PowerLocationsFetcher::class, null) as PowerLocationsFetcher,
                _scope.get(null, BusinessContractInteractor::class, null) as BusinessContractInteractor
            )
            // The Boolean is resolved under the qualifier subscriptionActive. The name must match
            // the module's named definition exactly, or the scope throws instead of falling back
            // to a default. As the only Boolean here, it cannot be moved to another position
            // without a compile error.
            7 -> SignUpViewModel2(
                _scope.get(null, CardRepositoryUseCase::class, null) as CardRepositoryUseCase,
                _scope.get(null, UserProvider::class, null) as UserProvider,
                _scope.get(null, UserAuthenticationFlow::class, null) as UserAuthenticationFlow,
                _scope.get(null, SaveUserCacheUseCase::class, null) as SaveUserCacheUseCase,
                _scope.get(null, UpdateUser::class, null) as UpdateUser,
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper,
                _scope.get(null, Boolean::class, StringQualifier("subscriptionActive")) as Boolean,
                _scope.get(null, PaymentMeansUseCase::class, null) as PaymentMeansUseCase
            )
            // Takes no dependencies, so neither the scope nor the parameters are used for this
            // index. The same holds for indices 14 and 27.
            8 -> SimpleViewModel2()
            // SessionUseCase is the only dependency. Index 16 resolves the same type.
            9 -> AuthCheckViewModel(
                _scope.get(null, SessionUseCase::class, null) as SessionUseCase
            )
            // MaintenanceDefaults.DEFAULT_VARIABLE is passed straight in as the first argument,
            // not looked up. Changing the Koin modules therefore cannot replace it; only an edit
            // here or in MaintenanceDefaults can. The other twelve arguments, including the
            // Android Handler, come from the scope.
            10 -> ChargingMapViewModel(
                MaintenanceDefaults.DEFAULT_VARIABLE,
                _scope.get(null, UserNameProvider::class, null) as UserNameProvider,
                _scope.get(null, ChargingLocationsUseCase::class, null) as ChargingLocationsUseCase,
                _scope.get(null, LocationFetchUseCase::class, null) as LocationFetchUseCase,
                _scope.get(null, Handler::class, null) as Handler,
                _scope.get(null, ProfileRepositoryHolder::class, null) as ProfileRepositoryHolder,
                _scope.get(null, RegistrationUseCase::class, null) as RegistrationUseCase,
                _scope.get(null, NavigationTracker::class, null) as NavigationTracker,
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper,
                _scope.get(null, UserLocationsUseCase::class, null) as UserLocationsUseCase,
                _scope.get(null, TermsInteractor::class, null) as TermsInteractor,
                _scope.get(null, CurrentCountryUseCase::class, null) as CurrentCountryUseCase,
                _scope.get(null, LocationsUseCase::class, null) as LocationsUseCase
            )
            // Two lookups. The same BusinessContractInteractor type also feeds index 6.
            11 -> EmployerHostingViewModel(
                _scope.get(null, BusinessContractInteractor::class, null) as BusinessContractInteractor,
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper
            )
            // Three Booleans in a row are resolved under displaySubscriptionSection,
            // enableEmployerHostingButton and displayLegalDocuments. They share a type, so
            // swapping two of them still compiles, and their order must be checked against
            // ProfileViewModel2's constructor by hand. The menu list holds every ProfileMenuEntry
            // whose section is MenuSection.PROFILE, in enum declaration order. It is rebuilt as a
            // new ArrayList on each call, and entries of other sections never reach this view
            // model.
            12 -> ProfileViewModel2(
                _scope.get(null, UserAuthenticationFlow::class, null) as UserAuthenticationFlow,
                _scope.get(null, SessionManager::class, null) as SessionManager,
                _scope.get(null, Boolean::class, StringQualifier("displaySubscriptionSection")) as Boolean,
                _scope.get(null, Boolean::class, StringQualifier("enableEmployerHostingButton")) as Boolean,
                _scope.get(null, Boolean::class, StringQualifier("displayLegalDocuments")) as Boolean,
                enumValues<ProfileMenuEntry>().filter { it.section == MenuSection.PROFILE }.toStableList(),
                _scope.get(null, PaymentMeansUseCase::class, null) as PaymentMeansUseCase
            )
            // This branch resolves UpdateUser, SessionManager and ErrorMessageMapper first and
            // SaveUserCacheUseCase last. The constructor receives them as SessionManager,
            // SaveUserCacheUseCase, UpdateUser, ErrorMessageMapper. The locals change only the
            // order of the lookups, not the values passed.
            13 -> {
                val updateUser = _scope.get(null, UpdateUser::class, null) as UpdateUser
                val sessionManager = _scope.get(null, SessionManager::class, null) as SessionManager
                val errorMessageMapper = _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper
                // The four argument types all differ, so putting a local into the wrong slot is
                // caught by the compiler.
                ServiceProductViewModel(
                    sessionManager,
                    _scope.get(null, SaveUserCacheUseCase::class, null) as SaveUserCacheUseCase,
                    updateUser,
                    errorMessageMapper
                )
            }
            // A no-argument view model that needs nothing from the scope.
            14 -> IdleViewModel()
            // AccountViewModel4 is ActionViewModel under an import alias. It has eight lookups by
            // type, among them SubscriptionRepositoryHolder, which index 24 also resolves.
            15 -> AccountViewModel4(
                _scope.get(null, StatusRepositoryHolder::class, null) as StatusRepositoryHolder,
                _scope.get(null, NavigationTracker::class, null) as NavigationTracker,
                _scope.get(null, SubscriptionRepositoryHolder::class, null) as SubscriptionRepositoryHolder,
                _scope.get(null, SessionManager::class, null) as SessionManager,
                _scope.get(null, UserContractUseCase::class, null) as UserContractUseCase,
                _scope.get(null, UserAuthenticationFlow::class, null) as UserAuthenticationFlow,
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper,
                _scope.get(null, PaymentMeansUseCase::class, null) as PaymentMeansUseCase
            )
            // The two Boolean flags, enableEditName and authorizeAnonymousCharge, sit at the ninth
            // and eleventh positions with FcmTokenRequester between them. Swapping the flags would
            // still compile, so their places must be matched to the constructor by hand.
            // enableEditName is the same named definition that index 26 reads.
            16 -> UserProfileViewModel(
                _scope.get(null, LocaleResolver::class, null) as LocaleResolver,
                _scope.get(null, SessionManager::class, null) as SessionManager,
                _scope.get(null, CountryCodeUseCase::class, null) as CountryCodeUseCase,
                _scope.get(null, UpdateUser::class, null) as UpdateUser,
                _scope.get(null, SaveUserCacheUseCase::class, null) as SaveUserCacheUseCase,
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper,
                _scope.get(null, PaymentMeansUseCase::class, null) as PaymentMeansUseCase,
                _scope.get(null, SessionUseCase::class, null) as SessionUseCase,
                _scope.get(null, Boolean::class, StringQualifier("enableEditName")) as Boolean,
                _scope.get(null, FcmTokenRequester::class, null) as FcmTokenRequester,
                _scope.get(null, Boolean::class, StringQualifier("authorizeAnonymousCharge")) as Boolean
            )
            // PaymentMeanInteractor is also resolved by indices 23 and 25. It is a different type
            // from PaymentMeanUseCase (index 24) and from PaymentMeansUseCase (indices 7, 12, 15
            // and 16), whose names differ only slightly.
            17 -> PaymentMeansViewModel(
                _scope.get(null, PaymentMeanInteractor::class, null) as PaymentMeanInteractor,
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper
            )
            // Here MaintenanceDefaults.DEFAULT_VARIABLE is the second argument, after
            // CountryCallingCodeProvider, whereas index 10 passes it first. The Boolean comes from
            // the needsGeolocalisationForAddresses qualifier, which must be spelled exactly as the
            // named definition is.
            18 -> AddressSearchViewModel(
                _scope.get(null, CountryCallingCodeProvider::class, null) as CountryCallingCodeProvider,
                MaintenanceDefaults.DEFAULT_VARIABLE,
                _scope.get(null, CountryCodesHolder::class, null) as CountryCodesHolder,
                _scope.get(null, LocaleResolver::class, null) as LocaleResolver,
                _scope.get(null, CountryCodeUseCase::class, null) as CountryCodeUseCase,
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper,
                _scope.get(null, Boolean::class, StringQualifier("needsGeolocalisationForAddresses")) as Boolean
            )
            // Builds FavoritesViewModel, which is a different class from the FavoriteViewModel
            // built by the else branch. Both resolve PaymentMeansRepositoryUseCase rather than
            // PaymentMeansUseCase.
            19 -> FavoritesViewModel(
                _scope.get(null, LocationsUseCase::class, null) as LocationsUseCase,
                _scope.get(null, UserNameProvider::class, null) as UserNameProvider,
                _scope.get(null, PaymentMeansRepositoryUseCase::class, null) as PaymentMeansRepositoryUseCase,
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper
            )
            // Index 22 asks the scope for the same six types in the same order. The two branches
            // are separate code, so a change to CheckoutViewModel's constructor is made only here.
            20 -> CheckoutViewModel(
                _scope.get(null, UserFetchService::class, null) as UserFetchService,
                _scope.get(null, SaveUserCacheUseCase::class, null) as SaveUserCacheUseCase,
                _scope.get(null, UpdateUser::class, null) as UpdateUser,
                _scope.get(null, PurchaseFetchUseCase::class, null) as PurchaseFetchUseCase,
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper,
                _scope.get(null, UserPurchaseUseCase::class, null) as UserPurchaseUseCase
            )
            // TermsAcceptanceState is imported from app.main, not app.account. Indices 23 and 25
            // resolve it too.
            21 -> SignOutViewModel(
                _scope.get(null, UserAuthenticationFlow::class, null) as UserAuthenticationFlow,
                _scope.get(null, UpdateUser::class, null) as UpdateUser,
                _scope.get(null, SaveUserCacheUseCase::class, null) as SaveUserCacheUseCase,
                _scope.get(null, TermsInteractor::class, null) as TermsInteractor,
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper,
                _scope.get(null, CountryCodeUseCase::class, null) as CountryCodeUseCase,
                _scope.get(null, TermsAcceptanceState::class, null) as TermsAcceptanceState
            )
            // Same six lookups as index 20, kept as its own branch, so editing one leaves the
            // other unchanged.
            22 -> PaymentViewModel(
                _scope.get(null, UserFetchService::class, null) as UserFetchService,
                _scope.get(null, SaveUserCacheUseCase::class, null) as SaveUserCacheUseCase,
                _scope.get(null, UpdateUser::class, null) as UpdateUser,
                _scope.get(null, PurchaseFetchUseCase::class, null) as PurchaseFetchUseCase,
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper,
                _scope.get(null, UserPurchaseUseCase::class, null) as UserPurchaseUseCase
            )
            // The displayVoucherForm flag is the same named Boolean definition that index 25
            // reads, so both view models take it from one definition.
            23 -> SubscriptionPaymentViewModel(
                _scope.get(null, UserFetchService::class, null) as UserFetchService,
                _scope.get(null, UserProvider::class, null) as UserProvider,
                _scope.get(null, PurchaseFetchUseCase::class, null) as PurchaseFetchUseCase,
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper,
                _scope.get(null, TermsInteractor::class, null) as TermsInteractor,
                _scope.get(null, UserPurchaseUseCase::class, null) as UserPurchaseUseCase,
                _scope.get(null, PaymentMeanInteractor::class, null) as PaymentMeanInteractor,
                _scope.get(null, TermsAcceptanceState::class, null) as TermsAcceptanceState,
                _scope.get(null, PurchaseUseCase::class, null) as PurchaseUseCase,
                _scope.get(null, Boolean::class, StringQualifier("displayVoucherForm")) as Boolean
            )
            // The first argument comes from the definition parameters, not from the scope
            24 -> PaymentViewModel2(
                (_params.getOrNull<Boolean>(Boolean::class)
                    ?: throw DefinitionParameterException("No value found for type '${Boolean::class.getFullName()}'")) as Boolean,
                _scope.get(null, UserFetchHolder::class, null) as UserFetchHolder,
                _scope.get(null, SaveUserCacheUseCase::class, null) as SaveUserCacheUseCase,
                _scope.get(null, UpdateUser::class, null) as UpdateUser,
                _scope.get(null, PurchaseFetchUseCase::class, null) as PurchaseFetchUseCase,
                _scope.get(null, SubscriptionRepositoryHolder::class, null) as SubscriptionRepositoryHolder,
                _scope.get(null, UserContractUseCase::class, null) as UserContractUseCase,
                _scope.get(null, PaymentMeanUseCase::class, null) as PaymentMeanUseCase,
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper,
                _scope.get(null, PurchaseInteractor::class, null) as PurchaseInteractor,
                _scope.get(null, UserPurchaseUseCase::class, null) as UserPurchaseUseCase
            )
            // A narrower form of index 23's dependency set. It keeps TermsInteractor,
            // PaymentMeanInteractor, TermsAcceptanceState, PurchaseUseCase and displayVoucherForm.
            // It drops UserFetchService, UserProvider, PurchaseFetchUseCase and
            // UserPurchaseUseCase, and adds SessionManager.
            25 -> PaymentViewModel3(
                _scope.get(null, SessionManager::class, null) as SessionManager,
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper,
                _scope.get(null, TermsInteractor::class, null) as TermsInteractor,
                _scope.get(null, PaymentMeanInteractor::class, null) as PaymentMeanInteractor,
                _scope.get(null, TermsAcceptanceState::class, null) as TermsAcceptanceState,
                _scope.get(null, PurchaseUseCase::class, null) as PurchaseUseCase,
                _scope.get(null, Boolean::class, StringQualifier("displayVoucherForm")) as Boolean
            )
            // Reads the same enableEditName definition as index 16. It is the only branch that
            // resolves AccountRepositoryHolderB.
            26 -> ProfileViewModel(
                _scope.get(null, SessionManager::class, null) as SessionManager,
                _scope.get(null, CountryCodeUseCase::class, null) as CountryCodeUseCase,
                _scope.get(null, UpdateUser::class, null) as UpdateUser,
                _scope.get(null, SaveUserCacheUseCase::class, null) as SaveUserCacheUseCase,
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper,
                _scope.get(null, Boolean::class, StringQualifier("enableEditName")) as Boolean,
                _scope.get(null, AccountRepositoryHolderB::class, null) as AccountRepositoryHolderB
            )
            // Builds SettingsViewModel with no arguments, unlike SettingsViewModel2 at index 1 and
            // SettingsViewModel3 at index 3, which both need dependencies.
            27 -> SettingsViewModel()
            // ProfileRepositoryProvider is resolved only here. ProfileRepositoryHolder, looked up
            // at index 10, is a separate type.
            28 -> UseCaseViewModel(
                _scope.get(null, ProfileRepositoryProvider::class, null) as ProfileRepositoryProvider,
                _scope.get(null, ErrorMessageMapper::class, null) as ErrorMessageMapper
            )
            else -> FavoriteViewModel(
                _scope.get(null, NavigationTracker::class, null) as NavigationTracker,
                _scope.get(null, PaymentMeansRepositoryUseCase::class, null) as PaymentMeansRepositoryUseCase,
                _scope.get(null, UserNameProvider::class, null) as UserNameProvider
            )
        }
    }
}
