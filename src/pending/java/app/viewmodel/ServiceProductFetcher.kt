/*
 * Handles a purchase Result for PaymentViewModel2. On success, the list goes through cg.s_2.D0 and
 * the owner receives one ProductOrderRequest that pairs the product's order service with that
 * output. A failure goes to ah.j_2.
 */
package app.viewmodel

import app.order.ProductOrderRequest
import app.product.toOrderService
import app.result.Failure
import app.result.Result
import app.result.Success
import com.draririo.ev.msp.domain.models.product.ServiceProduct

class ServiceProductFetcher
constructor(
    private val owner: PaymentViewModel2,
    private val product: ServiceProduct,
    private val list: List<PurchaseItem>,
) {

    // Returns Any because the two branches yield unrelated types.
    suspend fun handleItem(state: Result<String?>) : Any {
      return when (state) {
        is Success<*> -> {
          val items = cg.s_2.D0(list)
          owner.subscribeToAnOffer(ProductOrderRequest(service = product.toOrderService(), order = items))
        }
        is Failure<*> -> ah.j_2(state)
      }
    }

}
