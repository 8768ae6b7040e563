/*
 * Handles a purchase Result. On success, the purchase list goes through cg.s_2.D0 and the owner
 * subscribes to the product's offer with the output. A failure goes to ah.j_2.
 */
package app.viewmodel

import app.result.Failure
import app.result.Result
import app.result.Success
import com.draririo.ev.msp.domain.models.product.ServiceProduct

class ServiceProductCollector(
  private val owner: PaymentViewModel,
  private val product: ServiceProduct,
  private val list: List<PurchaseItem>,
) {
  private suspend fun handleItem(state: Result<String?>) : Any {
      return when (state) {
        is Success<*> -> {
          val items = cg.s_2.D0(list)
          owner.subscribeToOffer(product, items)
        }
        is Failure<*> -> ah.j_2(state)
      }
  }

   /**
    * Lets an instance be called directly as a function of the Result.
    */
   suspend operator fun invoke(state: Result<String?>) = handleItem(state)
}
