/*
 * Turns each Resource into a flow. A Failure is passed on unchanged as a one-item flow. A Success
 * calls subscribeProduct with the product and a copy of the item list.
 */
package app.viewmodel

import app.result.Failure
import app.result.Resource
import app.result.Success
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ProductResultHandler(
    private val state: CheckoutViewModel,
    private val input: ServiceProduct?,
    private val items: List<ServiceProduct>,
) {
    suspend fun handle(result: Resource): Flow<Resource> {
        if (result !is Success) {
            if (result !is Failure) {
                // Any other Resource subtype throws instead of being dropped.
                throw NoWhenBranchMatchedException()
            }
            return flowOf(result)
        }
        val list = items.toList()
        return state.subscribeProduct(input, list)
    }
}
