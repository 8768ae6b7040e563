/*
 * Drives a checkout screen: saveMandates registers the held mandate, subscribeProduct orders one
 * product together with the accepted terms, and postSaveResult turns a finished Result into screen
 * events on resultLiveData. Both suspend calls only return a Flow, so nothing is sent until a
 * caller collects it. productId and mandate are read at call time, so they must be set before
 * those calls.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.product.ServiceProduct
import app.domain.Mandate
import app.account.UpdateUser
import app.account.PurchaseFetchUseCase
import app.account.UserFetchService
import app.account.UserPurchaseUseCase
import app.account.SaveUserCacheUseCase
import app.ui.event.ErrorMessageIdResultState
import app.ui.event.ShowLoadingSpinnerState
import app.ui.event.ActionScreenEventOne
import app.main.ErrorMessageMapper
import app.order.ProductOrderRequest
import app.result.Failure
import app.result.Result
import app.result.Success
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import androidx.lifecycle.MutableLiveData
import app.ui2.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class CheckoutViewModel @Inject constructor(
    private val saveMandateInformation: UserFetchService,
    private val saveUserCache: SaveUserCacheUseCase,
    private val updateUser: UpdateUser,
    private val subscribeToAnOffer: PurchaseFetchUseCase,
    @JvmField val handlingErrorsServer: ErrorMessageMapper,
    private val setPaymentMeanToDefault: UserPurchaseUseCase
) : BaseViewModel(null, null) {

    /**
     * Null until assigned from outside; subscribeProduct copies whatever it holds into the ordered
     * product.
     */
    var productId: String? = null
    /**
     * Starts with both parts null and is sent as is by saveMandates, so it must be filled in
     * first.
     */
    var mandate: Mandate = Mandate(null, null)
    /**
     * Typed as Any because it carries several unrelated event kinds: the spinner state, the
     * success action and error message ids.
     */
    val resultLiveData = MutableLiveData<Any>()

    /** ProductSelector's step: the chosen payment mean becomes the default one before the offer is subscribed. */
    val defaultPaymentMean get() = setPaymentMeanToDefault

    fun postSaveResult(savedMandateResultState: Result<*>) {
        // The spinner is switched off first for every outcome, including results that match
        // neither branch below.
        resultLiveData.postValue(ShowLoadingSpinnerState(false))

        when (savedMandateResultState) {
            is Success -> resultLiveData.postValue(ActionScreenEventOne.INSTANCE)
            is Failure ->
                resultLiveData.postValue(
                    ErrorMessageIdResultState(
                        ErrorMessageMapper.toMessageResId(savedMandateResultState.error!!)
                    )
                )
            else -> {}
        }
    }

    suspend fun saveMandates(mandates: List<TermsAcceptance>): Flow<*> {
        // The typed IBAN mandate is registered (POST accounts/{id}/mandates/iban): Success(the signing page's address).
        return saveMandateInformation.fetchUserRequest(mandate, "https://redirect.example")
    }

    suspend fun subscribeProduct(product: ServiceProduct, mandates: List<TermsAcceptance>): Flow<*> {
        // productId holds the voucher code the page typed (PaymentSepaPageFragment.onProductSelected); the offer keeps its key.
        val productObject = ServiceProduct(product.name, product.description, product.price, product.badgeIncluded, product.type,
            product.productKey, productId, product.subscriptionProfile, product.billingPeriodicity, product.subEmspList, product.selectedSubEmsp, product.vendorId, product.validationRequired
        )

        return subscribeToAnOffer.fetchPurchases(
            request = ProductOrderRequest(
                listOf(productObject),
                mandates
            )
        )
    }

}
