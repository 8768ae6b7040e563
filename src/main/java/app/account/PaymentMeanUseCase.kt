/*
 * Handles card pre-authorisation and payment-mean updates. registerCard and createPurchase save a
 * browser-info draft on the IO dispatcher from a callback copy carrying preauth parameters for the
 * card holder, then wrap that result in a TimedFlow. When a user is cached, getPaymentMeans
 * updates the stored payment mean; otherwise it goes to fetchDetails, which maps the charge
 * transaction's pre-authorisation status to Success(Unit) or a Failure.
 */
package app.account

import app.domain.BankCard
import app.domain.PaymentMeanRegistration
import app.domain.UpdateOrder
import app.payment.PaymentCallback
import app.repository.PurchaseRepository
import app.sync.ChargeTransactionRepository
import app.sync.PaymentMeanRepository
import app.sync.PredictionRepository
import app.domain.error.NotDeliveryCardError
import app.domain.error.PaymentNotValidatedError
import app.result.Failure
import app.result.Success
import com.draririo.ev.msp.domain.models.preauth.PreAuthPaymentStatus
import com.draririo.ev.msp.domain.models.RegistrationCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class PaymentMeanUseCase(
    val mangoPayRepository: PredictionRepository,
    val purchaseRepository: PurchaseRepository,
    val fiservRegisterPaymentMeanUseCase: FiservPaymentMeanService,
    val userCache: UserProvider,
    val fiservPaymentMeanRepository: PaymentMeanRepository,
    val preAuthPayment: PurchaseInteractor,
) {
    var lastPaymentReference = ""
    /**
     * amountDue and createOnly only shape the preauth parameters, and create only goes to
     * TimedFlow. purchaseRepository must be a ChargeTransactionRepository, or the cast throws
     * inside the IO block.
     */
    suspend fun registerCard(
        card: BankCard?,
        callback: PaymentCallback,
        amountDue: String,
        createOnly: Boolean,
        create: Boolean,
    ) = withContext(
        Dispatchers.IO) {
        // (SaveBrowserInfo exists nowhere: the order is placed with the callback, app/account/PurchaseCalls.kt.)
        (purchaseRepository as ChargeTransactionRepository).saveBrowserInfoDraft(callback.copy(
                fiservSecureInfos = fiservRegisterPaymentMeanUseCase.fiservInfoDerailsRepository.buildPreauthParams(
                    card?.cardHolder, amountDue, createOnly,
                ) as Map<String, String>
            )
        )
    }.let {
        TimedFlow(it, this, create, card)
    }

    /**
     * Works like registerCard with no amount, createOnly false and create false.
     */
    suspend fun createPurchase(
        callback: PaymentCallback,
        card: BankCard?,
    ) = withContext(
        Dispatchers.IO) {
        (purchaseRepository as ChargeTransactionRepository).saveBrowserInfoDraft(callback.copy(
                fiservSecureInfos = fiservRegisterPaymentMeanUseCase.fiservInfoDerailsRepository.buildPreauthParams(
                    card?.cardHolder, null, false,
                ) as Map<String, String>
            )
        )
    }.let {
        // (CombinedFlow kind 2, left out, read the placed order as PriceFlowMapper does: the form fields with the card's.)
        TimedFlow(it, this, false, card)
    }

    /**
     * With no cached user, the payment-mean update is skipped and fetchDetails receives amount and
     * updateOrderResponse directly.
     */
    suspend fun getPaymentMeans(
        amount: String,
        updateOrderResponse: UpdateOrder,
        primaryCard: String,
    ) = userCache.getUser()?.let {
        (
            fiservPaymentMeanRepository.updatePaymentMean(
                PaymentMeanRegistration(
                    it.id,
                    primaryCard,
                    updateOrderResponse.schemeTransactionId,
                )
            )).flatMapConcat {
            // Each update result maps to ServiceCallLambda's flow, built from the amount and the
            // order response, and these flows are collected in turn.
            ServiceCallLambda(this, amount, updateOrderResponse)() as Flow<*>
        }
    } ?: fetchDetails(amount, updateOrderResponse)

    /**
     * Failures are rebuilt with a null first argument and keep their error, and any other result
     * type passes through unchanged.
     */
    suspend fun fetchDetails(
        orderRefNo: String,
        currentOrderReference: UpdateOrder,
    ): Flow<*> = purchaseRepository.getChargeTransaction(orderRefNo, currentOrderReference).let {
        // (OwnedFlow mode 5, left out, collected it through StateFlowCollector 6: the card's order must be pre-authorised.)
        it.map { result ->
            when (result) {
                is Success<*> -> {
                    // The success value must be a RegistrationCard, or the cast throws while the
                    // flow is collected.
                    val status = (result.value as RegistrationCard).paymentStatus
                    // A null status gives NotDeliveryCardError, VALIDATED or ACCEPTED gives
                    // Success(Unit), and any other status gives PaymentNotValidatedError.
                    if (status == null) Failure(null, NotDeliveryCardError)
                    else if (status != PreAuthPaymentStatus.PAYMENT_PREAUTH_VALIDATED && status != PreAuthPaymentStatus.PAYMENT_PRE_AUTH_ACCEPTED) Failure(null, PaymentNotValidatedError)
                    else Success(Unit)
                }
                is Failure -> Failure(null, result.error)
                else -> result
            }
        }
    }
}
