/*
 * Sends the addresses held in the two refs to updateUser as primary and secondary, and feeds the
 * result to a StateFlowCollector in mode 24.
 */
package app.viewmodel

import app.viewmodel.flow.StateFlowCollector
import com.draririo.ev.msp.domain.models.account.Address
import kotlin.jvm.internal.Ref

class AddressUpdater(
    private val owner: EditAddressViewModel,
    private val previousRef: Ref.ObjectRef<Address>,
    private val nextRef: Ref.ObjectRef<Address>,
    private val address: Address
) {
    suspend fun execute() {
        // The refs are read when execute runs, so writes made to them after construction are used.
        val previous = previousRef.element
        val next = nextRef.element
        owner.updateUser.updateUser(primaryAddress = previous, secondaryAddress = next)
            .collect(StateFlowCollector(owner, 24, address))
    }
}
