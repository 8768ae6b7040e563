package app.viewmodel

import com.draririo.ev.msp.domain.models.product.ServiceProduct
import app.domain.Mandate
import app.account.UpdateUser
import app.account.PurchaseFetchUseCase
import app.account.SaveMandateInformationUseCase
import app.account.UserPurchaseUseCase
import app.account.SaveUserCacheUseCase
import app.ui.event.ErrorMessageIdResultState
import app.ui.event.ShowLoadingSpinnerState
import app.ui.event.ActionScreenEventOne
import app.main.ErrorMessageMapper
import app.request.ProductOrderRequest
import app.result.Result
import androidx.lifecycle.MutableLiveData
import app.ui2.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Checkout state: the chosen product id, mandate and a single LiveData carrying spinner, success
 * and error events.
 */
class CheckoutViewModel @Inject constructor(
    private val saveMandateInformation: SaveMandateInformationUseCase,
    private val saveUserCache: SaveUserCacheUseCase,
    private val updateUser: UpdateUser,
    private val subscribeToAnOffer: PurchaseFetchUseCase,
    private val handlingErrorsServer: ErrorMessageMapper,
    private val setPaymentMeanToDefault: UserPurchaseUseCase
) : BaseViewModel(null, null) {

    var productId: String? = null
    var mandate: Mandate = Mandate(null, null)
    val resultLiveData = MutableLiveData<Any>()

    /**
     * Always hides the spinner first, then posts either the success action or a mapped error
     * message id.
     */
    fun postSaveResult(savedMandateResultState: Result<*>) {
        resultLiveData.postValue(ShowLoadingSpinnerState(false))

        when (savedMandateResultState) {
            is Result.Success -> resultLiveData.postValue(ActionScreenEventOne)
            is Result.Failure ->
                resultLiveData.postValue(
                    ErrorMessageIdResultState(
                        handlingErrorsServer.toMessageResId(savedMandateResultState.error)
                    )
                )
        }
    }

    /**
     * Every emitted result is posted to the screen as it passes; the caller still has to collect
     * the flow.
     */
    suspend fun saveMandates(mandates: List<Mandate>): Flow<*> {
        return updateUser.updateUser(
            mandates = mandates
        ).onEach { postSaveResult(it) }
    }

    suspend fun subscribeProduct(product: ServiceProduct, mandates: List<Mandate>): Flow<*> {
        // Overrides the product id with the selected one; a null productId is copied as is.
        val productObject = product.copy(
            productId = productId
        )

        // Unlike saveMandates, results here are not posted; the collector handles them.
        return subscribeToAnOffer.fetchPurchases(
            request = ProductOrderRequest(
                listOf(productObject),
                mandates
            )
        )
    }

}
