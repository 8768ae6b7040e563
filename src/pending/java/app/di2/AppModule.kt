/*
 * Registers Koin definitions for the classes in app.account, plus one class from app.data, as a
 * single module value that is loaded when Koin starts. Each entry passes a class constructor to
 * new, which looks up every constructor parameter in the container by type when that class is
 * requested, so the dependency graph is wired implicitly through constructor signatures. Every
 * entry is a factory, which yields a fresh instance per lookup, except the single for
 * CardCacheRepository, whose one instance is shared by all consumers. Declaration order does not
 * matter, because definitions are only resolved when requested.
 */
package app.di2

import app.account.AccountRepositoryHolder
import app.account.AccountRepositoryHolder2
import app.account.AccountRepositoryHolderB
import app.account.AccountTypeResolver
import app.account.AuthenticationRepositoryProvider
import app.account.BankCardRepository
import app.account.BillingRepository
import app.account.BillingRepositoryHolder
import app.account.CardInfoFetchTask
import app.account.CardRegistrationUseCase
import app.account.CardRepositoryUseCase
import app.account.ChargingLocationsUseCase
import app.account.ChargingStationMapper
import app.account.CheckoutViewModel
import app.account.ContractRepositoryHolder
import app.account.CountryCodeUseCase
import app.account.CountryCodesHolder
import app.account.DocumentUseCase
import app.account.EmptyStateHolder
import app.account.EnergyRepositoryHolder
import app.account.FiservPaymentMeanService
import app.account.GroupChecker
import app.account.LanguagePreferences
import app.account.LocationFetchUseCase
import app.account.LocationRepository
import app.account.LocationRepositoryHolder
import app.account.LocationsUseCase
import app.account.LoggingRepository
import app.account.NavigationTracker
import app.account.PaymentMeanUseCase
import app.account.PaymentMeansRepository
import app.account.PaymentMeansUseCase
import app.account.PaymentMeansViewModel
import app.account.ProfileRepositoryHolder
import app.account.PurchaseFetchUseCase
import app.account.PurchaseRepository
import app.account.PurchaseUseCase
import app.account.RegistrationRepository
import app.account.RegistrationRepositoryHolder
import app.account.SaveUserCacheUseCase
import app.account.ServiceProductTypeMapper
import app.account.SessionHolder
import app.account.SessionManager
import app.account.SessionUseCase
import app.account.SessionViewModel
import app.account.SettingsRepository
import app.account.StatusRepository
import app.account.SubscriptionRepositoryHolder
import app.account.SubscriptionViewModel
import app.account.TaggedWrapper
import app.account.TermsInteractor
import app.account.TermsRepository
import app.account.UpdateUser
import app.account.UserAuthenticationFlow
import app.account.UserCache
import app.account.UserCacheUseCase
import app.account.UserContractOfferMapper
import app.account.UserDataProvider
import app.account.UserFetchHolder
import app.account.UserFetchService
import app.account.UserFlowUseCase
import app.account.UserIdHolder
import app.account.UserInfoHolder
import app.account.UserInformationRepository
import app.account.UserInformationRepositoryProvider
import app.account.UserNameProvider
import app.account.UserProvider
import app.account.UserSettingsUseCase
import app.account.UserStatusFetcher
import app.account.UserUseCase
import app.account.ViewEventTracker
import app.data.CardCacheRepository

import org.koin.core.module.dsl.new
import org.koin.dsl.module

/**
 * Building appModule only records definitions and constructs nothing; a constructor parameter with
 * no matching definition here or in another loaded module fails at its first lookup, not when Koin
 * starts.
 */
val appModule = module {
    // new(::X) inside factory behaves like factory { X(get(), get(), ...) } with one get per
    // constructor parameter, so a parameter of a type that has no definition, such as a plain
    // String, cannot be resolved this way.
    factory { new(::ChargingLocationsUseCase) }
    factory { new(::RegistrationRepository) }
    factory { new(::LocationRepositoryHolder) }
    factory { new(::BillingRepositoryHolder) }
    factory { new(::RegistrationRepositoryHolder) }
    factory { new(::EnergyRepositoryHolder) }
    factory { new(::AuthenticationRepositoryProvider) }
    factory { new(::SessionManager) }
    factory { new(::TermsRepository) }

    // A factory's dependencies are resolved again on every lookup, so each UserUseCase receives
    // its own fresh factory-scoped collaborators.
    factory { new(::UserUseCase) }
    factory { new(::UserIdHolder) }
    factory { new(::UserInfoHolder) }
    factory { new(::UserNameProvider) }
    factory { new(::LanguagePreferences) }
    factory { new(::UserProvider) }
    factory { new(::UserDataProvider) }
    factory { new(::LocationFetchUseCase) }
    factory { new(::UserStatusFetcher) }
    factory { new(::UserInformationRepository) }
    factory { new(::UserFetchHolder) }
    factory { new(::SessionUseCase) }
    factory { new(::UserContractOfferMapper) }
    factory { new(::UserCacheUseCase) }
    factory { new(::SaveUserCacheUseCase) }
    factory { new(::ServiceProductTypeMapper) }
    factory { new(::UserAuthenticationFlow) }
    factory { new(::UserInformationRepositoryProvider) }
    factory { new(::CardRepositoryUseCase) }
    factory { new(::UpdateUser) }
    factory { new(::SessionHolder) }
    factory { new(::AccountTypeResolver) }
    factory { new(::FiservPaymentMeanService) }
    factory { new(::CountryCodesHolder) }
    factory { new(::EmptyStateHolder) }
    factory { new(::ProfileRepositoryHolder) }
    factory { new(::LocationsUseCase) }
    factory { new(::UserFetchService) }

    // Because UserCache is a factory, two classes that each receive a UserCache get separate
    // objects, and state kept in its own fields is not shared between them.
    factory { new(::UserCache) }
    factory { new(::PurchaseFetchUseCase) }
    factory { new(::PaymentMeanUseCase) }
    factory { new(::GroupChecker) }
    factory { new(::ViewEventTracker) }
    factory { new(::NavigationTracker) }
    factory { new(::TaggedWrapper) }
    factory { new(::CardRegistrationUseCase) }
    factory { new(::UserSettingsUseCase) }
    factory { new(::ContractRepositoryHolder) }
    factory { new(::SubscriptionRepositoryHolder) }
    factory { new(::AccountRepositoryHolder) }
    factory { new(::PurchaseUseCase) }
    factory { new(::CountryCodeUseCase) }
    // AccountRepositoryHolder, AccountRepositoryHolder2 and AccountRepositoryHolderB are distinct
    // types, so each one has its own definition and none of them shadows another.
    factory { new(::AccountRepositoryHolder2) }
    factory { new(::AccountRepositoryHolderB) }
    factory { new(::PaymentMeansUseCase) }
    factory { new(::UserFlowUseCase) }
    // These view models are plain factories, so each lookup returns a new object whose lifetime is
    // set by whatever holds it; Koin does not tie them to a ViewModelStore here.
    factory { new(::SubscriptionViewModel) }
    factory { new(::PaymentMeansViewModel) }
    factory { new(::CheckoutViewModel) }
    factory { new(::ChargingStationMapper) }
    factory { new(::CardInfoFetchTask) }
    factory { new(::BankCardRepository) }
    factory { new(::SessionViewModel) }
    factory { new(::BillingRepository) }
    factory { new(::LocationRepository) }

    factory { new(::SettingsRepository) }
    factory { new(::TermsInteractor) }
    factory { new(::DocumentUseCase) }
    // With single, Koin builds CardCacheRepository once, on the first request, and returns that
    // same instance to every later lookup for the container's lifetime, so all factory-built
    // classes that depend on it share its state.
    single { new(::CardCacheRepository) }
    // These repositories are factories like the rest, so only CardCacheRepository above keeps one
    // instance across lookups.
    factory { new(::StatusRepository) }
    factory { new(::PaymentMeansRepository) }
    factory { new(::LoggingRepository) }
    factory { new(::PurchaseRepository) }
}
