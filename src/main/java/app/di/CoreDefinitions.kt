/*
 * Holds Koin definition lambdas that build phone-number validation, formatters, UI helpers,
 * constant Boolean flags and view models. The lambdas only create values, so whether each one is
 * shared or rebuilt is decided where it is registered in a module. Inside each lambda, get pulls a
 * dependency from the container, while params.get reads a value the caller passes at resolution
 * time. Dependencies chain: the validator needs the PhoneNumberUtil definition, which in turn
 * needs a Context in the container.
 */
package app.di

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.account.AccountFetchHolder
import app.account.LocationRepositoryHolder
import app.account.PaymentMeansUseCase
import app.account.ReservationTransactionService
import app.account.SaveUserCacheUseCase
import app.account.SessionManager
import app.account.UpdateUser
import app.account.UserContractUseCase
import app.account.UserSettingsUseCase
import app.domain.CustomerServiceInformation
import app.main.ConfirmationMapper
import app.main.CurrencyFormatter
import app.main.CustomerServicesHolder
import app.json.DateFormatter
import app.main.ErrorMessageMapper
import app.main.FavoriteMenuAdapter
import app.main.ListHolder
import app.main.PaymentTypeFormatter
import app.main.PhoneNumberValidator
import app.main.Placeholder
import app.main.TermsAcceptanceState
import app.main.TermsLabelProvider
import app.maintenance.MaintenanceDefaults as MaintenanceFlags
import app.viewmodel.AccountViewModel
import app.viewmodel.EmptyViewModel
import app.viewmodel.FetchEvseViewModel
import app.viewmodel.MarketingConsentViewModel
import app.viewmodel.PurchasesViewModel3 as ReservationsViewModel
import app.viewmodel.SignUpViewModel3 as SignUpViewModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

internal object CoreDefinitions {
    /**
     * The Context comes from the container; if none is available, get throws at resolution time
     * and the validator below fails with it.
     */
    val phoneNumberUtilSingleton: Definition<PhoneNumberUtil> = {
        PhoneNumberUtil.createInstance(get<Context>())
    }
    val phoneNumberValidatorSingleton: Definition<PhoneNumberValidator> = {
        PhoneNumberValidator(get<PhoneNumberUtil>())
    }
    /**
     * The Context comes from the caller's parameters, not the container, so resolution must pass
     * one via parametersOf or params.get fails.
     */
    val contextScopedFactory: Definition<TermsLabelProvider> = { params ->
        TermsLabelProvider(params.get<Context>())
    }
    val termsAcceptanceStateFactory: Definition<TermsAcceptanceState> = {
        TermsAcceptanceState()
    }
    /**
     * Mixes a caller-supplied Context with CustomerServiceInformation from the container, so both
     * must be present.
     */
    val customerServicesFactory: Definition<CustomerServicesHolder> = { params ->
        CustomerServicesHolder(params.get<Context>(), get<CustomerServiceInformation>())
    }
    /**
     * Returns the object declaration itself, so every resolution yields the same instance whatever
     * scope it is registered with.
     */
    val favoriteMenuAdapterSingleton: Definition<FavoriteMenuAdapter> = { FavoriteMenuAdapter }
    val listHolderFactory: Definition<ListHolder> = {
        ListHolder()
    }
    val currencyFormatterSingleton: Definition<CurrencyFormatter> = { CurrencyFormatter() }

    /**
     * Each flag lambda returns a fixed value, so resolving it never reads any configuration at
     * runtime.
     */
    val defaultEnabledFlag: Definition<Boolean> = { true }
    val variantConfigurationSingleton: Definition<Any> = { MaintenanceFlags.DEFAULT_VARIABLE.configuration }
    val disabledFlag: Definition<Boolean> = { false }
    val disabledFlagSecondary: Definition<Boolean> = { false }
    val enabledFlagPrimary: Definition<Boolean> = { true }

    val fetchEvseViewModelFactory: Definition<FetchEvseViewModel> = {
        FetchEvseViewModel(get<LocationRepositoryHolder>())
    }
    /**
     * Argument types are inferred from the AccountViewModel constructor, so changing its
     * parameters changes which definitions must be registered.
     */
    val accountViewModelFactory: Definition<AccountViewModel> = {
        AccountViewModel(get(), get(), get())
    }
    val reservationsViewModelFactory: Definition<ReservationsViewModel> = {
        ReservationsViewModel(get<ReservationTransactionService>(), get<ErrorMessageMapper>())
    }
    val placeholderFactory: Definition<Placeholder> = { Placeholder() }
    /**
     * The fifth argument is resolved by the subscriptionActive qualifier because several
     * definitions here produce Boolean; whichever one is registered under that name decides its
     * value.
     */
    val signUpViewModelFactory: Definition<SignUpViewModel> = {
        SignUpViewModel(
            get(),
            get(),
            get(),
            get(),
            get<Boolean>(named("subscriptionActive")),
            get()
        )
    }
    val marketingConsentViewModelFactory: Definition<MarketingConsentViewModel> = {
        MarketingConsentViewModel(get(), get(), get())
    }
    val emptyOptionalSingleton: Definition<Any?> = { null }
    val paymentTypeFormatterSingleton: Definition<PaymentTypeFormatter> = { PaymentTypeFormatter() }

    val disabledFlagTertiary: Definition<Boolean> = { false }
    val enabledFlagSecondary: Definition<Boolean> = { true }
    val disabledFlagQuaternary: Definition<Boolean> = { false }
    val disabledFlagQuinary: Definition<Boolean> = { false }
    val enabledFlagTertiary: Definition<Boolean> = { true }

    val eventBusSingleton: Definition<ConfirmationMapper> = { ConfirmationMapper() }

    /**
     * Bound to the main Looper, so anything posted through it runs on the Android UI thread.
     */
    val mainThreadHandlerFactory: Definition<Handler> = {
        Handler(Looper.getMainLooper())
    }
    val dateFormatterSingleton: Definition<DateFormatter> = { DateFormatter() }
    val defaultViewModelFactory: Definition<EmptyViewModel> = { EmptyViewModel() }
}
