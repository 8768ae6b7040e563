// Written from its one caller (PaymentViewModel2.getPaymentInfo maps each result of the user update with PaymentSubmitJob(viewModel, product)).
package app.viewmodel

import app.result.Success
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.domain.models.product.ServiceProduct

/** Keeps the updated user in the local cache before the subscription of [product] goes on; the result passes through. */
class PaymentSubmitJob(
    private val viewModel: PaymentViewModel2,
    private val product: ServiceProduct,
) : suspend (Any?) -> Any? {
    /**
     * Used as a mapping step over the user-update results. A Success holding a User is saved with
     * saveUserCache and then returned unchanged. Failures, Loading values and non-User payloads
     * pass through without a save.
     */
    override suspend fun invoke(result: Any?): Any? {
        ((result as? Success<*>)?.value as? User)?.let { viewModel.saveUserCache.save(it) }
        return result
    }
}
