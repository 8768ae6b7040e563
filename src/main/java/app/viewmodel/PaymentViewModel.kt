/*
 * View model for the payment screen. It turns save results into UI events on resultLiveData,
 * updates the user's payment means and re-caches the returned user, and builds product orders for
 * offer subscriptions. promoCode and selectedOffer are mutable state that callers set.
 * subscribeToOffer reads promoCode when it is called, so a code set after that call is not
 * applied.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.product.ServiceProduct
import app.account.UserFetchService
import app.account.SaveUserCacheUseCase
import app.account.UpdateUser
import app.account.PurchaseFetchUseCase
import app.main.ErrorMessageMapper
import app.account.UserPurchaseUseCase
import com.draririo.ev.msp.domain.models.account.User
import app.domain.Mandate
import app.order.ProductOrderRequest
import app.result.Failure as ResultError
import app.result.Result as ResultState
import app.result.Success as ResultSuccess
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import app.ui.event.DisplayLoadingSpinner
import app.ui.event.DisplayErrorMessageAlert
import app.ui.event.PaymentSaved
import androidx.lifecycle.MutableLiveData
import app.ui2.BaseViewModel

class PaymentViewModel(
    val saveBacsMandate: UserFetchService,
    val saveUserCache: SaveUserCacheUseCase,
    val updateUser: UpdateUser,
    val subscribeToAnOffer: PurchaseFetchUseCase,
    val handlingErrorsServer: ErrorMessageMapper,
    val setPaymentMeanToDefault: UserPurchaseUseCase,
) : BaseViewModel(null, null) {
    /**
     * Receives the outcome and spinner events that postSaveResult sets.
     */
    @JvmField val resultLiveData = MutableLiveData<Any>()


    /**
     * Null means no promotion code. The current value is copied into the product each time
     * subscribeToOffer runs.
     */
    @JvmField var promoCode: String? = null


    @JvmField var selectedOffer: Mandate = Mandate(null, null)

    /**
     * Success sets PaymentSaved. Failure sets an alert with the string resource the error mapper
     * picks for the exception. Any other result sets no outcome event. In every case the spinner
     * is hidden afterwards, so the hide event always follows the outcome event.
     */
    fun postSaveResult(saveUserResponse: ResultState<*>) {
        if (saveUserResponse is ResultSuccess) {
            this.resultLiveData.value = PaymentSaved
        } else if (saveUserResponse is ResultError) {
            val exception = saveUserResponse.error
            val errorResId = ErrorMessageMapper.toMessageResId(exception)


            resultLiveData.setValue(DisplayErrorMessageAlert(errorResId))
        }
        resultLiveData.setValue(DisplayLoadingSpinner(false))
    }

    /**
     * Only a Success whose value is a User triggers a cache save. Failures and other values pass
     * through unchanged.
     */
    suspend fun updateUserPaymentMeans(newPaymentMeans: List<Any>): Any {
        val saveUserResponse =
            updateUser.updateUser(
                paymentMeans = newPaymentMeans as List<TermsAcceptance>,
            )


        // The updated user replaces the cached one before the result is passed on.
        return (saveUserResponse as Flow<Any?>).flatMapConcat { result -> ((result as? ResultSuccess<*>)?.value as? User)?.let { saveUserCache.save(it) }; flowOf(result) }
    }

    /**
     * Places the product, copied with the current promoCode, as the only item of a
     * ProductOrderRequest together with the payment means, and returns what the purchase use case
     * gives back.
     */
    suspend fun subscribeToOffer(
        product: ServiceProduct,
        paymentMeansList: List<Any>,
    ): Any = subscribeToAnOffer.fetchPurchases(ProductOrderRequest(listOf(ServiceProduct.copy(product, this.promoCode, null, null, 8191 and 64.inv())), paymentMeansList as List<TermsAcceptance>))
}
