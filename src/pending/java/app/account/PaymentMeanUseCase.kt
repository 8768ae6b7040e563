package app.account

import app.domain.BankCard
import app.domain.PaymentMeanRegistration
import app.domain.UpdateOrder
import app.payment.PaymentCallback
import app.repository.PurchaseRepository
import app.sync.ChargeTransactionRepository
import app.sync.PaymentMeanRepository
import app.sync.PredictionRepository
import app.sync.SaveBrowserInfo
import app.sync.SaveBrowserInfoBatch

/**
 * Card registration, purchase creation and payment-mean updates for the payment flow.
 */
class PaymentMeanUseCase(
    val mangoPayRepository: PredictionRepository,
    val purchaseRepository: PurchaseRepository,
    val fiservRegisterPaymentMeanUseCase: FiservPaymentMeanService,
    val userCache: UserProvider,
    val fiservPaymentMeanRepository: PaymentMeanRepository,
    val preAuthPayment: PurchaseInteractor,
) {
    /**
     * Starts empty, so it holds no reference until one is set.
     */
    var lastPaymentReference = ""
    /**
     * The browser-info details are built from the card holder, the amount due and createOnly; a
     * null card gives a null holder.
     */
    suspend fun registerCard(
        card: BankCard?,
        callback: PaymentCallback,
        amountDue: String,
        createOnly: Boolean,
        create: Boolean,
    ) = m7.s_2.Y(
        xg.e0_2.b,
        SaveBrowserInfo(
            purchaseRepository as ChargeTransactionRepository, callback.copy(
                details = fiservRegisterPaymentMeanUseCase.fiservInfoDetailsRepository.getDetails(
                    card?.cardHolder, amountDue, createOnly,
                )
            )
        )
    ).let {
        TimedFlow(it, this, create, card)
    }

    /**
     * Unlike registerCard, no amount is passed and createOnly is false when the details are built.
     */
    suspend fun createPurchase(
        callback: PaymentCallback,
        card: BankCard?,
    ) = m7.s_2.Y(
        xg.e0_2.b,
        SaveBrowserInfoBatch(
            purchaseRepository as ChargeTransactionRepository, callback.copy(
                details = fiservRegisterPaymentMeanUseCase.fiservInfoDetailsRepository.getDetails(
                    card?.cardHolder, null, false,
                )
            )
        )
    ).let {
        CombinedFlow(it, this, card, 2)
    }

    /**
     * Without a cached user the payment-mean update is skipped and the charge transaction is
     * fetched directly.
     */
    suspend fun getPaymentMeans(
        amount: String,
        updateOrderResponse: UpdateOrder,
        primaryCard: String,
    ) = userCache.getUser()?.let {
        // The scheme transaction id from the order update is stored with the user's primary card
        // before the follow-up step runs.
        c0.a_2.t(
            fiservPaymentMeanRepository.updatePaymentMean(
                PaymentMeanRegistration(
                    it.id,
                    primaryCard,
                    updateOrderResponse.schemeTransactionId,
                )
            ),
            ServiceCallLambda(this, amount, updateOrderResponse)
        )
    } ?: fetchDetails(amount, updateOrderResponse)

    /**
     * The amount passed in from getPaymentMeans is used here as the order reference number.
     */
    suspend fun fetchDetails(
        orderRefNo: String,
        currentOrderReference: UpdateOrder,
    ) = purchaseRepository.getChargeTransaction(orderRefNo, currentOrderReference).let {
        MappedFlow(it, this, 5)
    }
}
