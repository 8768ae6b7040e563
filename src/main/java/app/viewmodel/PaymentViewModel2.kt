/*
 * Holds the payment and subscription screen's use cases and reports every outcome to the UI as
 * events on one LiveData. onSubscribeClicked screens the recurrence and then calls
 * startSubscription, which launches SubscribeOfferCoroutine on viewModelScope. Registration
 * outcomes come back through handleRegistrationResult, which chooses between a 3-D Secure
 * redirect, the charge confirmation page and an error message. paymentObject must be assigned
 * before either of these paths reads it.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.PaymentMeanUseCase
import app.account.PurchaseFetchUseCase
import app.account.PurchaseInteractor
import app.account.SaveUserCacheUseCase
import app.account.SubscriptionRepositoryHolder
import app.account.UserContractUseCase
import app.account.UserFetchHolder
import app.account.UserPurchaseUseCase
import app.account.UpdateUser
import app.charging.uimodel.EmptyState
import app.charging.uimodel.UnconnectedUser
import app.domain.Order
import app.domain.PaymentObject
import app.domain.RecurrenceType
import androidx.lifecycle.viewModelScope
import app.error.PaymentException
import app.main.ErrorMessageMapper
import app.order.ProductOrderRequest
import app.result.Failure
import app.result.Result
import app.result.Success
import app.error.UnknownError
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import kotlinx.coroutines.flow.flowOf
import app.ui.event.Confirm3DSUrlState
import app.ui.event.DisplayLoadingFlag4
import app.ui.event.DisplayLoadingWithSubtitle
import app.ui.event.ErrorMessageIdCardState
import app.ui.event.GoToChargeConfirmationPage
import app.ui.event.PaymentFailedState
import com.draririo.ev.msp.domain.models.RegistrationCard
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentViewModel2(
    @JvmField val isSubscribed: Boolean,
    val saveBankCardInformation: UserFetchHolder,
    val saveUserCache: SaveUserCacheUseCase,
    val updateUser: UpdateUser,
    val subscribeToAnOffer: PurchaseFetchUseCase,
    val deleteUserSubscription: SubscriptionRepositoryHolder,

    isUserSubscribed: UserContractUseCase,
    val payAsYouGo: PaymentMeanUseCase,
    val handlingErrorsServer: ErrorMessageMapper,
    val preAuthPayment: PurchaseInteractor,
    val setPaymentMeanToDefault: UserPurchaseUseCase
) : ViewModel() {

    /**
     * Must be assigned by callers before handleRegistrationResult (success without redirect) or
     * startSubscription runs, since both read it.
     */
    lateinit var paymentObject: PaymentObject
    /**
     * Single event channel for the screen: loading flags, errors, navigation and redirects are all
     * posted here as different state objects, so observers branch on the value's type.
     */
    @JvmField val eventLiveData = MutableLiveData<Any?>()
    /**
     * Read once by SubscribeCoroutine when it starts updating bank-card information; null means no
     * subscriber is known.
     */
    var subscriberId: String? = null

    /** The order of the subscription being paid, kept for the step after its 3-D Secure page (SubscribeCoroutine). */
    var placedOrder: Order? = null

    suspend fun loadPaymentObject(oldPassword: String, newPassword: String) {
        val flow =
            withContext(Dispatchers.IO) {
                // The subscription-deletion call this stood for (user id, contract id) has no endpoint in the code: the
                // change is reported as failed (ResultCollector5 case 0 then clears the mandate).
                flowOf(Failure(null, UnknownError))
            }
        // The flow is built on IO and collected here.
        flow.collect(ResultCollector5(this, 0))
    }

    /**
     * Turns the registration outcome into UI events. Every Success or Failure path posts its
     * navigation or error event first and hides the loading subtitle last. Because it sets
     * LiveData.value directly, it must be called on the main thread.
     */
    fun handleRegistrationResult(
        result: Result<Pair<Order, RegistrationCard>>
    ) {
        when (result) {
            is Success -> {
                val (order, card) = result.value
                val redirectUrl = card.paymentRedirectUrl
                // A redirect URL takes precedence: the user is sent to that page and the charge
                // confirmation page is not opened.
                if (redirectUrl != null) {
                    eventLiveData.value = Confirm3DSUrlState(redirectUrl)
                } else {
                    // A null or empty userId counts as an unconnected user, so the confirmation
                    // page then gets the order's id, its verification code and isSubscribed
                    // instead of the empty state.
                    val hasUserId = !paymentObject.userId.isNullOrEmpty()
                    val uiState =
                        if (hasUserId) {
                            EmptyState.EMPTY
                        } else {
                            UnconnectedUser(order.id, order.verificationCode, isSubscribed)
                        }
                    eventLiveData.value = GoToChargeConfirmationPage(uiState)
                }
                eventLiveData.value = DisplayLoadingWithSubtitle(false, null)
            }

            is Failure -> {
                val errorCode = result.error
                // Errors other than PaymentException are mapped to a message resource. A
                // PaymentException instead posts PaymentFailedState, followed by the fixed
                // payment-page error message.
                if (errorCode !is PaymentException) {
                    val messageId = ErrorMessageMapper.toMessageResId(errorCode)
                    eventLiveData.value = ErrorMessageIdCardState(messageId)
                } else {
                    eventLiveData.value = PaymentFailedState.INSTANCE
                    eventLiveData.value =
                        ErrorMessageIdCardState(R.string.fragment_payment_page_error_message)
                }
                eventLiveData.value = DisplayLoadingWithSubtitle(false, null)
            }
            else -> {}
        }
    }

    /**
     * Sends the list to updateUser as terms acceptances and maps each emitted update through
     * PaymentSubmitJob with the product. map is lazy, so PaymentSubmitJob runs only when the
     * caller collects the returned flow.
     */
    suspend fun getPaymentInfo(
        product: ServiceProduct,
        list: List<String>
    ): Flow<*> {
        // The cast to List<TermsAcceptance> is unchecked at runtime, so callers must pass elements
        // that really are TermsAcceptance or reading them later fails.
        val updateFlow = updateUser.updateUser(paymentMeans = list as List<TermsAcceptance>)
        return updateFlow.map(PaymentSubmitJob(this, product))
    }

    fun onSubscribeClicked(
        product: ServiceProduct,
        paymentId: String,
        list: List<String>,
        productId: String,
        recurrence: RecurrenceType,
        useExisting: Boolean
    ) {
        // The recurrence check comes first: when isNotInProgress returns true, the error and
        // loader-off events are posted and useExisting is not consulted.
        if (UserPurchaseUseCase.isNotInProgress(recurrence)) {
            eventLiveData.value =
                ErrorMessageIdCardState(
                    R.string.fragment_profile_account_subscription_recurrence_error_message
                )
            eventLiveData.value = DisplayLoadingFlag4(false)
        } else if (useExisting) {
            // toList() passes a copy, so later changes to the caller's list do not reach the order
            // request.
            startSubscription(product, paymentId, list.toList())
        } else {
            // A new payment mean is saved first. ServiceProductSaveCollector continues from there.
            // HELD until ServiceProductSaveCollector.kt comes in (restore by unwrapping):
            // viewModelScope.launch { collectServiceProductSave(this@PaymentViewModel2, productId, product, list) }
            throw UnsupportedOperationException("held: ServiceProductSaveCollector is not in the build yet")
        }
    }

    /** PaymentPageMangopayFragment's name for the subscription with a saved payment mean (written from that caller). */
    fun subscribeWithPaymentMean(
        product: ServiceProduct,
        userId: String,
        list: List<String>,
        paymentId: String,
        recurrence: RecurrenceType,
        useExisting: Boolean
    ) = onSubscribeClicked(product, paymentId, list, userId, recurrence, useExisting)

    /**
     * Builds a one-product order request carrying paymentObject's voucher code and launches
     * SubscribeOfferCoroutine in viewModelScope. It returns at once without waiting, and the
     * launched work is cancelled when the view model is cleared.
     */
    fun startSubscription(
        product: ServiceProduct,
        paymentId: String,
        list: List<String>
    ) {
        // paymentObject is lateinit, so reading it here before assignment throws
        // UninitializedPropertyAccessException.
        val updatedProduct =
            listOf(ServiceProduct.copy(product, paymentObject.voucherCode, null, null, 8191 and 64.inv()))
        val request = ProductOrderRequest(updatedProduct, list as List<TermsAcceptance>)
        viewModelScope.launch { SubscribeOfferCoroutine(this@PaymentViewModel2, request, paymentId).invoke(this) }
    }
}
