// Written from its caller (androidx/compose/foundation/b_2.kt kind 20 loads ViewModelModule.module at the app's start):
// the Koin module of the screens' view models, made of the definition table app/di/ViewModelFactory.kt (its index 29
// is FavoriteViewModel) and of the view models that no table of the first commit builds (MainViewModel and the
// others below it), each built from its constructor with every argument resolved by type.
package app.lookup

import androidx.lifecycle.ViewModel
import app.di.ViewModelFactory
import app.viewmodel.*
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Registers every screen view model with Koin. vm wraps an entry of the ViewModelFactory table,
 * which is called with the resolving Scope and the caller's ParametersHolder, in a viewModel
 * definition. It casts the entry's result to the declared type, so an entry that builds another
 * class throws ClassCastException only when that view model is first requested. Later definitions
 * use viewModelOf, which fills each constructor argument by type, or an explicit lambda where a
 * list or a caller parameter is needed. Koin builds a view model only when the requesting owner's
 * store lacks one.
 */
private inline fun <reified T : ViewModel> Module.vm(crossinline table: (Scope, ParametersHolder) -> Any?) = viewModel<T> { table(this, it) as T }

object ViewModelModule {

    /**
     * Exposes module as a static field instead of a getter.
     */
    @JvmField
    val module: Module = module {
        // For example, a screen asking for SignInViewModel runs VIEW_MODEL_0 with the current
        // scope and its parameters. Each VIEW_MODEL_n must build the class named beside it.
        vm<SignInViewModel>(ViewModelFactory.VIEW_MODEL_0)
        vm<SettingsViewModel2>(ViewModelFactory.VIEW_MODEL_1)
        vm<LanguageViewModel>(ViewModelFactory.VIEW_MODEL_2)
        vm<SettingsViewModel3>(ViewModelFactory.VIEW_MODEL_3)
        vm<AccountRedirectViewModel>(ViewModelFactory.VIEW_MODEL_4)
        vm<ActivateEmailViewModel>(ViewModelFactory.VIEW_MODEL_5)
        vm<ChargingLocationViewModel>(ViewModelFactory.VIEW_MODEL_6)
        vm<SignUpViewModel2>(ViewModelFactory.VIEW_MODEL_7)
        vm<SimpleViewModel2>(ViewModelFactory.VIEW_MODEL_8)
        vm<AuthCheckViewModel>(ViewModelFactory.VIEW_MODEL_9)
        vm<ChargingMapViewModel>(ViewModelFactory.VIEW_MODEL_10)
        vm<EmployerHostingViewModel>(ViewModelFactory.VIEW_MODEL_11)
        vm<ProfileViewModel2>(ViewModelFactory.VIEW_MODEL_12)
        vm<ServiceProductViewModel>(ViewModelFactory.VIEW_MODEL_13)
        vm<IdleViewModel>(ViewModelFactory.VIEW_MODEL_14)
        vm<ActionViewModel>(ViewModelFactory.VIEW_MODEL_15)
        // LazyInitLambda kind 26 resolves this one in the payer page's store.
        vm<UserProfileViewModel>(ViewModelFactory.VIEW_MODEL_16)
        vm<PaymentMeansViewModel>(ViewModelFactory.VIEW_MODEL_17)
        vm<AddressSearchViewModel>(ViewModelFactory.VIEW_MODEL_18)
        vm<FavoritesViewModel>(ViewModelFactory.VIEW_MODEL_19)
        vm<CheckoutViewModel>(ViewModelFactory.VIEW_MODEL_20)
        vm<SignOutViewModel>(ViewModelFactory.VIEW_MODEL_21)
        vm<PaymentViewModel>(ViewModelFactory.VIEW_MODEL_22)
        // LazyInitLambda kind 27 resolves this one for the subscription pages.
        vm<SubscriptionPaymentViewModel>(ViewModelFactory.VIEW_MODEL_23)
        // PaymentLazyInitializer passes the anonymous-charge flag, which reaches VIEW_MODEL_24 as
        // its ParametersHolder.
        vm<PaymentViewModel2>(ViewModelFactory.VIEW_MODEL_24)
        // LazyInitLambda kind 29 requests this one for the payment page.
        vm<PaymentViewModel3>(ViewModelFactory.VIEW_MODEL_25)
        vm<ProfileViewModel>(ViewModelFactory.VIEW_MODEL_26)
        vm<SettingsViewModel>(ViewModelFactory.VIEW_MODEL_27)
        vm<UseCaseViewModel>(ViewModelFactory.VIEW_MODEL_28)
        vm<FavoriteViewModel>(ViewModelFactory.VIEW_MODEL_29)
        // Every constructor argument from here on must have a Koin definition of its type. A
        // missing one fails when the view model is first requested, not when the module loads.
        viewModelOf(::MainViewModel)
        viewModelOf(::SignUpViewModel)
        // The settings menu's list: no caller passes one, so it is the SETTINGS entries in declaration order.
        viewModel { ListViewModel(ArrayList(enumValues<app.charging.uimodel.ProfileMenuItem>().filter { it.section == app.charging.uimodel.MenuSection.SETTINGS })) }
        // Its flag comes from the caller's parameters.
        viewModel { params -> AccountViewModel2(params.get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModelOf(::PaymentMeansViewModel2)
        viewModelOf(::FiservPaymentViewModel)
        viewModelOf(::DocumentsViewModel)
        viewModelOf(::EmptyViewModel3)
        viewModelOf(::LandingViewModel)
        viewModelOf(::CountriesViewModel)
        viewModelOf(::SubscriptionViewModel)
        viewModelOf(::EditAddressViewModel)
        viewModelOf(::OffersProposalsViewModel)
        viewModelOf(::MandateInformationViewModel)
        // PaymentLazyInitializer kind 0 requests this one with no parameters, which works because
        // viewModelOf takes every argument from Koin by type.
        viewModelOf(::PayAsYouGoViewModel)
        viewModelOf(::PaymentMeansViewModel3)
        viewModelOf(::PagedListViewModel)
        viewModelOf(::ResetPasswordViewModel)
        viewModelOf(::PurchaseViewModel)
        viewModelOf(::UserCacheViewModel)
        viewModelOf(::MandateViewModel2)
        viewModelOf(::MandateViewModel)
        viewModelOf(::EmptyViewModel2)
        viewModelOf(::PaymentCardViewModel)
        viewModelOf(::PaymentMethodsViewModel)
        // The profile's subscriptions list, written from its callers.
        viewModelOf(::AccountViewModel3)
    }
}
