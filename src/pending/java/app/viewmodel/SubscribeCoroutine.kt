/*
 * Runs UserUpdateLambda with the product id and the view model's subscriberId on the IO dispatcher
 * to obtain a flow. It then collects that flow into PaymentConfigCollector case 4 together with
 * the product and recurrence.
 */
package app.viewmodel

import app.account.PaymentConfigCollector
import app.account.UserUpdateLambda
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscribeCoroutine(
    private val viewModel: PaymentViewModel2,
    private val productId: String,
    private val product: ServiceProduct,
    private val recurrence: String
) {
    suspend fun run() {
        val update = viewModel.saveBankCardInformation
        // subscriberId is read once when run starts and may be null, so a later change on the view
        // model does not affect this request.
        val subscriberId = viewModel.subscriberId
        val flow =
            withContext(
                Dispatchers.IO,
                UserUpdateLambda(update, productId, subscriberId)
            )
        flow.collect(PaymentConfigCollector(viewModel, product, recurrence, 4))
    }
}
