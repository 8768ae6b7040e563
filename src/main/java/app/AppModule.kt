// Written from its caller (androidx/compose/foundation/b_2.kt kind 20 loads AppModule.module at the app's start): the
// Koin module of the app's helpers, feature flags and the view models of app/di/CoreDefinitions.kt and
// app/di/FeatureDefinitions.kt. The Boolean flags are bound by the names the view models ask for. The table holds four
// true and five false flags under neutral names and does not say which name each one had: the true ones are given here to
// the features the app's screens show (subscriptions, legal documents, anonymous charge), the false ones to the rest.
package app

import android.os.Build
import app.charging.uimodel.AppInformation
import app.main.AppSettings
import app.maintenance.MaintenanceDefaults
import app.main.FeatureToggles
import app.main.ProviderStateReceiver
import app.ui.adapters.InvoiceRowAdapter
import app.di.CoreDefinitions as Core
import app.di.FeatureDefinitions as Feature
import app.main.ConfirmationMapper
import app.main.CurrencyFormatter
import app.main.CustomerServicesHolder
import app.main.ErrorMessageMapper
import app.main.FcmTokenRequester
import app.main.ListHolder
import app.main.MessageRepository
import app.main.PaymentTypeFormatter
import app.main.PhoneNumberValidator
import app.main.Placeholder
import app.main.TermsAcceptanceState
import app.main.TermsLabelProvider
import app.viewmodel.*
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Registers the app's Koin definitions in one module. Each entry either hands the Koin scope and
 * the call's parameters to a builder function in Core or Feature, or constructs the object inline.
 * A single entry gives one shared instance per Koin container, a factory entry builds a new one on
 * every request, and a viewModel entry gives an instance kept for the asking screen's ViewModel
 * lifetime. Nothing is built until first requested, so a failing builder throws only then.
 */
object AppModule {

    @JvmField
    val module: Module = module {
        // this is the definition's Scope and it is its ParametersHolder, so each builder can
        // resolve its own dependencies and read any parameters passed to get.
        single { Core.phoneNumberUtilSingleton(this, it) }
        single { Core.phoneNumberValidatorSingleton(this, it) }
        factory { Core.contextScopedFactory(this, it) }
        factory { Core.termsAcceptanceStateFactory(this, it) }
        factory { Core.customerServicesFactory(this, it) }
        factory { Core.listHolderFactory(this, it) }
        single { Core.currencyFormatterSingleton(this, it) }
        // Several Booleans are bound, so each needs a qualifier: get(named("subscriptionActive"))
        // finds this one, while an unqualified Boolean request or a misspelled name fails at
        // resolution.
        single(named("subscriptionActive")) { Core.defaultEnabledFlag(this, it) }
        single(named("displaySubscriptionSection")) { Core.enabledFlagPrimary(this, it) }
        single(named("displayLegalDocuments")) { Core.enabledFlagSecondary(this, it) }
        single(named("authorizeAnonymousCharge")) { Core.enabledFlagTertiary(this, it) }
        single(named("enableEmployerHostingButton")) { Core.disabledFlag(this, it) }
        single(named("enableEditName")) { Core.disabledFlagSecondary(this, it) }
        single(named("needsGeolocalisationForAddresses")) { Core.disabledFlagTertiary(this, it) }
        single(named("displayVoucherForm")) { Core.disabledFlagQuaternary(this, it) }
        // A screen that asks again while its ViewModel owner is alive gets the same instance.
        viewModel { Core.fetchEvseViewModelFactory(this, it) }
        viewModel { Core.accountViewModelFactory(this, it) }
        viewModel { Core.reservationsViewModelFactory(this, it) }
        factory { Core.placeholderFactory(this, it) }
        viewModel { Core.signUpViewModelFactory(this, it) }
        viewModel { Core.marketingConsentViewModelFactory(this, it) }
        single { Core.paymentTypeFormatterSingleton(this, it) }
        single { Core.eventBusSingleton(this, it) }
        factory { Core.mainThreadHandlerFactory(this, it) }
        viewModel { Core.defaultViewModelFactory(this, it) }
        viewModel { Feature.deleteAccountViewModelFactory(this, it) }
        single { Feature.fcmTokenRequesterSingleton(this, it) }
        viewModel { Feature.simpleViewModelFactory(this, it) }
        viewModel { Feature.purchasesViewModelFactory(this, it) }
        viewModel { Feature.transactionsViewModelFactory(this, it) }
        factory { Feature.messageRepositoryFactory(this, it) }
        factory { Feature.errorMapperFactory(this, it) }
        // As app/di/ViewModelDefinitions.kt builds them (that table, mostly another app's, stays out).
        single { AppInformation(Build.VERSION.SDK_INT, Build.MODEL) }
        factory { InvoiceRowAdapter() }
        single { ProviderStateReceiver() }
        // The app's one build variant, which the tables pass to view models directly.
        single { MaintenanceDefaults.DEFAULT_VARIABLE }
        // What app/maintenance/ComponentResolver.kt resolves that no table of the first commit builds.
        factory { AppSettings() }
        // CustomerServicesHolder's data (the help screen): the first commit builds it nowhere; its only entry is the placeholder CustomerService.
        single { app.domain.CustomerServiceInformation(listOf(app.domain.CustomerService())) }
        factory { FeatureToggles() }
        // The map screen's map manager (MapFragment injects it as SelectedFeatureSink; ComponentResolver 21), one per map.
        factory<app.map.SelectedFeatureSink> { app.map.ChargingMapManager() }
        viewModel { StubViewModel() }
        viewModel { BaseStateViewModel() }
    }
}
