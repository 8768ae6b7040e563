/*
 * Passes a purchase request to the purchase repository and returns its flow of results. The result
 * type is the pre-authorisation status, imported under the name Transaction.
 */
package app.account

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.preauth.PreAuthStatus as Transaction
import app.repository.PurchaseRepository
import app.result.Result

class PurchaseInteractor @Inject constructor(
    val purchaseRepository: PurchaseRepository
){

    suspend fun createPurchase(
        reservationId: String,
        pspReference: String,
        paymentMeanType: String
    ): Flow<Result<Transaction>> {
        return purchaseRepository.makePayment(
            reservationId,
            pspReference,
            paymentMeanType
        ).map {
            // The identity map forwards each emission unchanged.
            it
        }
    }


}
