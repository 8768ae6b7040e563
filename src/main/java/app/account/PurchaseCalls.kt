// Written from its callers (UserPurchaseUseCase.submitCitPurchase: purchaseRepository.purchase(userId, productId, request), a CIT
// purchase for a payment mean): the payment mean's activation call of the order remote source (app/flows/AccountActivation.kt,
// POST accounts/{userId}/payment-means/{paymentMeanId}/activation; the mean becomes the default one) sent through the domain PurchaseRepository's implementation. Also from PurchaseInteractor
// (purchaseRepository.makePayment(reservationId, pspReference, paymentMeanType): the pre-authorisation of an order,
// app/flows/PreAuthStatusLoader.kt, PUT purchases/{orderId}/pre-auth) and DeliveryUseCase (preAuthPayment.isDelivered(status);
// repository.saveBrowserInfoDraft(callback): the order placed with the payment callback, app/flows/PlacedOrderLoad.kt,
// POST purchases/authenticated-pay-as-you). And PaymentMeanUseCase.fetchDetails (purchaseRepository.getChargeTransaction(orderRefNo,
// update): the order's card registration after the payment page, ChargeTransactionRepository.updateAccount).
package app.account

import app.emsp.model.ActivationData
import app.flows.OrderRepository
import app.flows.activateAccount
import app.flows.loadPreAuthStatus
import app.repository.PurchaseRepository
import app.result.Failure
import app.result.Result
import app.result.Success
import app.sync.ChargeTransactionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import retrofit2.HttpException

/** Success(Unit) when the backend accepts the operation; Failure(HttpException) for an error answer, Failure(it) when the call throws. */
internal suspend fun PurchaseRepository.purchase(userId: String, productId: String, request: ActivationData): Flow<Result<Unit>> {
    // The same cast chain appears in makePayment and saveBrowserInfoDraft. The repository must be
    // a ChargeTransactionRepository whose remote source is an OrderRepository. The cast runs at
    // call time, so a mismatch throws from the call instead of becoming a Failure.
    val remote = (this as ChargeTransactionRepository).remoteDataSource as OrderRepository
    return flow<Result<Unit>> {
        // The request is sent only when the flow is collected, and again on each new collection.
        val response = remote.activateAccount(userId, productId, request)
        // A 2xx answer gives Success(Unit), and its body is ignored. Any other status becomes
        // HttpException: for example, a 409 answer gives Failure(HttpException) with code 409.
        emit(if (response.isSuccessful) Success(Unit) else Failure(null, HttpException(response)))
    }.catch { emit(Failure(null, it)) }
}

/** Pre-authorises the order [reservationId] with the payment mean [paymentMeanType] and the code [pspReference]: Success(its status), or Failure. */
internal suspend fun PurchaseRepository.makePayment(reservationId: String, pspReference: String, paymentMeanType: String): Flow<Result<app.preauth.PreAuthStatus>> {
    val remote = (this as ChargeTransactionRepository).remoteDataSource as OrderRepository
    // paymentMeanType is passed before pspReference, the reverse of this function's own parameter
    // order. Each value loadPreAuthStatus emits is wrapped in Success; an exception ends the flow
    // with one Failure.
    return flow<app.preauth.PreAuthStatus> { loadPreAuthStatus(remote, reservationId, paymentMeanType, pspReference) }
        .map<app.preauth.PreAuthStatus, Result<app.preauth.PreAuthStatus>> { Success(it) }
        .catch { emit(Failure(null, it)) }
}

/** Whether an order's delivery status says the card was delivered. */
fun PurchaseInteractor.isDelivered(status: com.draririo.ev.msp.domain.models.DeliveryStatus?): Boolean =
    status == com.draririo.ev.msp.domain.models.DeliveryStatus.DELIVERED

/** Places the order the payment callback describes (with its browser details): Success(the placed order), or Failure. */
internal suspend fun PurchaseRepository.saveBrowserInfoDraft(callback: app.payment.PaymentCallback): Flow<Result<app.domain.PlacedOrder>> {
    val remote = (this as ChargeTransactionRepository).remoteDataSource as OrderRepository
    // PlacedOrderLoad receives this flow's collector to emit into, and each PlacedOrder it emits
    // is mapped to a Success.
    return flow<app.domain.PlacedOrder> { app.flows.PlacedOrderLoad(this, remote, callback) }
        .map<app.domain.PlacedOrder, Result<app.domain.PlacedOrder>> { Success(it) }
        .catch { emit(Failure(null, it)) }
}

/** The card registration of the order [orderRefNo] updated with what the payment page gave back (ChargeTransactionRepository.updateAccount). */
internal suspend fun PurchaseRepository.getChargeTransaction(orderRefNo: String, update: app.domain.UpdateOrder): Flow<Any?> =
    (this as ChargeTransactionRepository).updateAccount(orderRefNo, update)
