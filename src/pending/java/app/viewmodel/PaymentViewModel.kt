package app.viewmodel

import com.draririo.ev.msp.domain.models.product.ServiceProduct
import app.account.UserFetchService
import app.account.SaveUserCacheUseCase
import app.account.UpdateUser
import app.account.PurchaseFetchUseCase
import app.main.ErrorMessageMapper
import app.account.UserPurchaseUseCase
import app.domain.Mandate
import app.order.ProductOrderRequest
import app.result.ResultError
import app.result.ResultState
import app.result.ResultSuccess
import app.ui.event.DisplayLoadingSpinner
import app.ui.event.DisplayErrorMessageAlert
import app.ui.event.PaymentSaved
import androidx.lifecycle.MutableLiveData
import app.ui2.BaseViewModel

/**
 * Handles saving payment means and subscribing to offers, publishing results as UI events on one
 * LiveData.
 */
class PaymentViewModel(
    val saveBacsMandate: UserFetchService,
    val saveUserCache: SaveUserCacheUseCase,
    val updateUser: UpdateUser,
    val subscribeToAnOffer: PurchaseFetchUseCase,
    val handlingErrorsServer: ErrorMessageMapper,
    val setPaymentMeanToDefault: UserPurchaseUseCase,
) : BaseViewModel(null, null) {
    val resultLiveData = MutableLiveData<Any>()


    var promoCode: String? = null


    var selectedOffer: Mandate = Mandate(null, null)

    /**
     * Success posts PaymentSaved, an error posts a mapped message; either way the spinner is
     * hidden last.
     */
    fun postSaveResult(saveUserResponse: ResultState) {
        if (saveUserResponse is ResultSuccess) {
            this.resultLiveData.value = PaymentSaved
        } else if (saveUserResponse is ResultError) {
            val exception = saveUserResponse.throwable
            val errorResId = handlingErrorsServer.toMessageResId(exception)


            resultLiveData.setValue(DisplayErrorMessageAlert(errorResId))
        }
        // Runs for every result type, so the loading spinner is always cleared.
        resultLiveData.setValue(DisplayLoadingSpinner(false))
    }

    suspend fun updateUserPaymentMeans(newPaymentMeans: List<Any>): Any {
        val saveUserResponse =
            updateUser.update(
                newPaymentMeans = newPaymentMeans,
            )


        return c0.a_2.t(saveUserResponse, UpdatePaymentMeansHandler(this, null))
    }

    /**
     * The product is copied with the current promo code, which may be null, before building the
     * order request.
     */
    suspend fun subscribeToOffer(
        product: ServiceProduct,
        paymentMeansList: List<Any>,
    ): Any = subscribeToAnOffer.subscribe(ProductOrderRequest(m7.s_2.x(product.copy(promoCode = this.promoCode)), paymentMeansList))
}
