/*
 * Saves a new primary address on the user through the update use case and feeds each response to a
 * StateFlowCollector, which also holds the view model and the product passed to this coroutine.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.account.Address
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import app.viewmodel.flow.StateFlowCollector
import kotlinx.coroutines.CoroutineScope

internal class UpdateAddressCoroutine(
    private val state: ServiceProductViewModel,
    private val address: Address,
    private val product: ServiceProduct,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(p1: CoroutineScope) {
        val saveUserResponse =
            this.state.updateUser.updateUser(
                primaryAddress = this.address,
            )
        val collector = StateFlowCollector(this.state, 16, this.product)
        // collect suspends until the update flow completes, so the collector has seen every
        // response before this coroutine ends.
        saveUserResponse.collect(collector)
    }
}
