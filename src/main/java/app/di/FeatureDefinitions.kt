/*
 * Supplies Koin definitions for account deletion, payment means, purchase and transaction view
 * models, the FCM token requester, the message repository and the error mapper. Most build their
 * object only from container dependencies; the purchases definition alone also needs a value
 * passed by the caller.
 */
package app.di

import app.account.AccountFetchHolder
import app.account.PaymentMeanInteractor
import app.account.AccountFetchHolder as PurchaseTransactionFetchRequest
import app.account.ReservationTransactionService
import app.account.SessionManager
import app.account.UpdateUserUseCase
import app.account.PurchaseTransactionFetchRequest as UserFlowUseCase
import app.account.UserPurchaseUseCase
import app.account.UserStatusFetcher
import app.account.UserUseCase
import app.prefs.PreferenceManager as MessageDataSource
import app.main.ErrorMessageMapper
import app.main.FcmTokenRequester
import app.main.MessageRepository
import app.charging.uimodel.UiState as UserFetchHolder
import app.viewmodel.DeleteAccountViewModel
import app.viewmodel.PaymentMeansViewModel
import app.viewmodel.PurchasesViewModel2 as PurchasesViewModel
import app.viewmodel.SimpleViewModel
import app.viewmodel.PurchasesViewModel as TransactionsViewModel
import org.koin.core.definition.Definition

internal object FeatureDefinitions {
    val deleteAccountViewModelFactory: Definition<DeleteAccountViewModel> = {
        DeleteAccountViewModel(get<UserUseCase>())
    }
    val paymentViewModelFactory: Definition<PaymentMeansViewModel> = {
        PaymentMeansViewModel(
            get<PaymentMeanInteractor>(),
            get<ErrorMessageMapper>()
        )
    }
    val fcmTokenRequesterSingleton: Definition<FcmTokenRequester> = {
        FcmTokenRequester(get<UpdateUserUseCase>())
    }
    val simpleViewModelFactory: Definition<SimpleViewModel> = { SimpleViewModel() }
    /**
     * The UserFetchHolder comes from resolution parameters, so callers must pass it with
     * parametersOf; the other three arguments come from the container.
     */
    val purchasesViewModelFactory: Definition<PurchasesViewModel> = { params ->
        val userFetchHolder = params.get<UserFetchHolder>()
        val reservations = get<ReservationTransactionService>()
        val errorMapper = get<ErrorMessageMapper>()
        PurchasesViewModel(userFetchHolder, reservations, errorMapper, get<PurchaseTransactionFetchRequest>())
    }
    /**
     * Needs the same ReservationTransactionService and ErrorMessageMapper definitions as the
     * purchases view model, plus a UserFlowUseCase.
     */
    val transactionsViewModelFactory: Definition<TransactionsViewModel> = {
        TransactionsViewModel(get<ReservationTransactionService>(), get<ErrorMessageMapper>(), get<UserFlowUseCase>())
    }
    val messageRepositoryFactory: Definition<MessageRepository> = {
        MessageRepository(get<MessageDataSource>())
    }
    /**
     * Several view models resolve ErrorMessageMapper, so if it is not registered here or
     * elsewhere, each of them fails at resolution time.
     */
    val errorMapperFactory: Definition<ErrorMessageMapper> = { ErrorMessageMapper() }
}
