/*
 * Builds the objects a dependency-injection container asks for. Each ViewModelDefinitions instance
 * carries a fixed id, and invoke, given a Scope and a ParametersHolder, switches on that id to
 * construct one object. Most branches resolve their constructor arguments through scope.get, so
 * every type a branch requests must be resolvable in that scope when invoke runs. A few branches
 * build objects with no arguments or from fixed values. The companion holds one shared instance
 * per id from 0 to 29, each usable wherever a (Scope, ParametersHolder) -> Any is expected.
 */
package app.di

import android.os.Build
import app.account.AccountInteractor
import app.account.AccountRepository
import app.account.AudioRepository
import app.account.DeviceRepository
import app.account.DownloadRepository
import app.account.FeedRepository
import app.account.FilterRepository
import app.account.LibraryInteractor
import app.account.LibraryRepository
import app.account.LocaleRepository
import app.account.LoginRepository
import app.account.MediaInteractor
import app.account.MediaRepository
import app.account.MediaSessionRepository
import app.account.NavigationInteractor
import app.account.NavigationRepository
import app.account.PaymentCardRepository
import app.account.PlaybackInteractor
import app.account.PlaybackRepository
import app.account.PlayerInteractor
import app.account.PlayerRepository
import app.account.PreferencesRepository
import app.account.ProfileRepository
import app.account.QueueRepository
import app.account.SearchHistoryRepository
import app.account.SearchRepository
import app.account.SessionRepository
import app.account.SettingsInteractor
import app.account.SettingsRepository
import app.account.StorageRepository
import app.account.ThemeInteractor
import app.account.ThemeRepository
import app.account.TutorialInteractor
import app.account.TutorialRepository
import app.account.UserRepository
import app.charging.uimodel.AppInformation
import app.charging.uimodel.Feature
import app.charging.uimodel.FeatureCategory
import app.main.ErrorMessageMapper
import app.main.FcmTokenRequester
import app.main.ProviderStateReceiver
import app.maintenance.MaintenanceVariable
import app.map.CpoMapper
import app.ui.adapters.InvoiceRowAdapter
import app.viewmodel.AboutViewModel
import app.viewmodel.AccountViewModel
import app.viewmodel.CacheViewModel
import app.viewmodel.DeviceListViewModel
import app.viewmodel.DownloadViewModel
import app.viewmodel.EmptyStateViewModel
import app.viewmodel.FeedViewModel
import app.viewmodel.FilterViewModel
import app.viewmodel.InfoViewModel
import app.viewmodel.LanguageListViewModel
import app.viewmodel.LibraryViewModel
import app.viewmodel.LoginViewModel
import app.viewmodel.MediaViewModel
import app.viewmodel.NavigationViewModel
import app.viewmodel.PaymentCardViewModel
import app.viewmodel.PlainViewModel
import app.viewmodel.PlaybackViewModel
import app.viewmodel.PlayerViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchHistoryViewModel
import app.viewmodel.SettingsViewModel
import app.viewmodel.StoreViewModel
import app.viewmodel.SyncViewModel
import app.viewmodel.ThemeViewModel
import app.viewmodel.TutorialViewModel
import app.viewmodel.WelcomeViewModel
import kotlin.jvm.internal.Lambda
import app.di3.ParametersHolder
import app.lookup.Scope

// Koin definitions; each instance builds the object selected by its id.
class ViewModelDefinitions(@JvmField val id: Int) :
    Lambda<Any>(2), (Scope, ParametersHolder) -> Any {

    /**
     * Returns a new object on each call, typed as Any, so the caller casts it to the type it asked
     * for. Arguments are evaluated left to right as written, which sets the order of the scope
     * lookups within a branch.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (id) {
            0 -> {
                // Only this branch reads from params: the request must supply a Boolean, which
                // becomes SettingsViewModel's first constructor argument.
                val flag = params.get<Boolean>()
                SettingsViewModel(
                    flag,
                    scope.get<SettingsRepository>(),
                    scope.get<SettingsInteractor>(),
                    scope.get<ErrorMessageMapper>(),
                    scope.get<UserRepository>(),
                    scope.get<AccountRepository>(),
                    scope.get<PreferencesRepository>(),
                    scope.get<LocaleRepository>()
                )
            }
            // Ids 1, 2, 5, 7, 9 and 12 build view models with no constructor arguments and need
            // nothing from the scope.
            1 -> PlainViewModel()
            2 -> InfoViewModel()
            // Ids 3, 15, 16, 17, 20 and the else branch each pair one repository with
            // ErrorMessageMapper; ids 16 and 17 request the same DownloadRepository type for two
            // different view models.
            3 -> DeviceListViewModel(scope.get<DeviceRepository>(), scope.get<ErrorMessageMapper>())
            4 -> TutorialViewModel(
                scope.get<ErrorMessageMapper>(),
                scope.get<TutorialRepository>(),
                scope.get<TutorialInteractor>()
            )
            5 -> EmptyStateViewModel()
            6 -> ProfileViewModel(
                scope.get<ProfileRepository>(),
                scope.get<SessionRepository>(),
                scope.get<ErrorMessageMapper>()
            )
            7 -> StoreViewModel()
            // Nothing here comes from the scope: on every call the Feature enum constants whose
            // category is SETTINGS are kept in declaration order and copied into a new mutable
            // list, so each LanguageListViewModel gets its own list.
            8 -> LanguageListViewModel(
                Feature.values().filter { it.category == FeatureCategory.SETTINGS }.toMutableList()
            )
            9 -> AboutViewModel()
            10 -> ThemeViewModel(
                scope.get<AccountRepository>(),
                scope.get<ErrorMessageMapper>(),
                scope.get<ThemeRepository>(),
                scope.get<ThemeInteractor>()
            )
            11 -> AccountViewModel(
                scope.get<AccountInteractor>(),
                scope.get<ErrorMessageMapper>(),
                scope.get<ProfileRepository>(),
                scope.get<AccountRepository>()
            )
            12 -> WelcomeViewModel()
            // The largest branch, with twelve lookups including AppInformation and
            // FcmTokenRequester, so this view model can be built only once all twelve types are
            // resolvable in the scope.
            13 -> PlaybackViewModel(
                scope.get<PlaybackRepository>(),
                scope.get<PlaybackInteractor>(),
                scope.get<ProfileRepository>(),
                scope.get<QueueRepository>(),
                scope.get<LibraryRepository>(),
                scope.get<AudioRepository>(),
                scope.get<MediaSessionRepository>(),
                scope.get<AccountRepository>(),
                scope.get<AppInformation>(),
                scope.get<UserRepository>(),
                scope.get<NavigationRepository>(),
                scope.get<FcmTokenRequester>()
            )
            14 -> PaymentCardViewModel(
                scope.get<PaymentCardRepository>(),
                scope.get<ErrorMessageMapper>(),
                scope.get<StorageRepository>()
            )
            15 -> FilterViewModel(scope.get<FilterRepository>(), scope.get<ErrorMessageMapper>())
            16 -> DownloadViewModel(scope.get<DownloadRepository>(), scope.get<ErrorMessageMapper>())
            17 -> SyncViewModel(scope.get<DownloadRepository>(), scope.get<ErrorMessageMapper>())
            18 -> CacheViewModel(
                scope.get<DownloadRepository>(),
                scope.get<ErrorMessageMapper>(),
                scope.get<StorageRepository>()
            )
            19 -> {
                // LibraryInteractor is looked up before the other dependencies and held in a
                // local, so it is resolved first even though it is the third constructor argument.
                val libraryInteractor = scope.get<LibraryInteractor>()
                LibraryViewModel(
                    scope.get<ProfileRepository>(),
                    scope.get<LibraryRepository>(),
                    libraryInteractor,
                    scope.get<ErrorMessageMapper>()
                )
            }
            20 -> FeedViewModel(scope.get<FeedRepository>(), scope.get<ErrorMessageMapper>())
            21 -> MediaViewModel(
                scope.get<MediaRepository>(),
                scope.get<TutorialRepository>(),
                scope.get<MediaInteractor>(),
                scope.get<ErrorMessageMapper>()
            )
            // Builds an AppInformation from the device's API level and model name, read at call
            // time rather than from the scope; this is the type that id 13 requests with
            // scope.get<AppInformation>().
            22 -> AppInformation(Build.VERSION.SDK_INT, Build.MODEL)
            // Ids 23, 25 and 27 build objects that are not view models, each with no arguments: an
            // InvoiceRowAdapter, a ProviderStateReceiver and a CpoMapper.
            23 -> InvoiceRowAdapter()
            24 -> PlayerViewModel(
                scope.get<PlayerRepository>(),
                scope.get<PlayerInteractor>(),
                scope.get<SessionRepository>(),
                scope.get<ErrorMessageMapper>(),
                scope.get<FcmTokenRequester>()
            )
            25 -> ProviderStateReceiver()
            // MaintenanceVariable.DEFAULT_VARIABLE is passed in directly as the third argument
            // instead of being resolved from the scope.
            26 -> SearchHistoryViewModel(
                scope.get<SearchHistoryRepository>(),
                scope.get<SearchRepository>(),
                MaintenanceVariable.DEFAULT_VARIABLE,
                scope.get<ErrorMessageMapper>()
            )
            27 -> CpoMapper()
            // The else branch below catches every id not matched above, 29 included, so an id
            // outside 0 to 28 yields a LoginViewModel instead of throwing.
            28 -> NavigationViewModel(scope.get<NavigationInteractor>(), scope.get<NavigationRepository>())
            else -> LoginViewModel(scope.get<LoginRepository>(), scope.get<ErrorMessageMapper>())
        }
    }

    companion object{
        @JvmField
        val settingsViewModel = ViewModelDefinitions(0)

        @JvmField
        val plainViewModel = ViewModelDefinitions(1)

        @JvmField
        val infoViewModel = ViewModelDefinitions(2)

        @JvmField
        val deviceListViewModel = ViewModelDefinitions(3)

        @JvmField
        val tutorialViewModel = ViewModelDefinitions(4)

        @JvmField
        val emptyStateViewModel = ViewModelDefinitions(5)

        @JvmField
        val profileViewModel = ViewModelDefinitions(6)

        @JvmField
        val storeViewModel = ViewModelDefinitions(7)

        @JvmField
        val languageListViewModel = ViewModelDefinitions(8)

        @JvmField
        val aboutViewModel = ViewModelDefinitions(9)

        @JvmField
        val themeViewModel = ViewModelDefinitions(10)

        @JvmField
        val accountViewModel = ViewModelDefinitions(11)

        @JvmField
        val welcomeViewModel = ViewModelDefinitions(12)

        @JvmField
        val playbackViewModel = ViewModelDefinitions(13)

        @JvmField
        val paymentCardViewModel = ViewModelDefinitions(14)

        @JvmField
        val filterViewModel = ViewModelDefinitions(15)

        @JvmField
        val downloadViewModel = ViewModelDefinitions(16)

        @JvmField
        val syncViewModel = ViewModelDefinitions(17)

        @JvmField
        val cacheViewModel = ViewModelDefinitions(18)

        @JvmField
        val libraryViewModel = ViewModelDefinitions(19)

        @JvmField
        val feedViewModel = ViewModelDefinitions(20)

        @JvmField
        val mediaViewModel = ViewModelDefinitions(21)

        /**
         * Id 22 builds the AppInformation object.
         */
        @JvmField
        val deviceInfo = ViewModelDefinitions(22)

        /**
         * Id 23 builds an InvoiceRowAdapter.
         */
        @JvmField
        val sessionFactory = ViewModelDefinitions(23)

        @JvmField
        val playerViewModel = ViewModelDefinitions(24)

        /**
         * Id 25 builds a ProviderStateReceiver.
         */
        @JvmField
        val queueFactory = ViewModelDefinitions(25)

        @JvmField
        val searchHistoryViewModel = ViewModelDefinitions(26)

        /**
         * Id 27 builds a CpoMapper.
         */
        @JvmField
        val httpClientFactory = ViewModelDefinitions(27)

        @JvmField
        val navigationViewModel = ViewModelDefinitions(28)

        /**
         * Id 29 has no branch of its own and is served by the else branch, which builds a
         * LoginViewModel.
         */
        @JvmField
        val loginViewModel = ViewModelDefinitions(29)
    }


}
