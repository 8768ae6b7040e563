package app.ui.adapters

import com.draririo.ev.msp.domain.models.PaymentMeanType
// held with kind 0 until the connectors adapter is in the build: import app.domain.Connector
// held: import app.ui.event.UpdateSelectedConnector
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

// kind selects which of the actions this instance runs
@OptIn(InternalSerializationApi::class)
class ContractActionRunnable(val source: Any, val target: Any, val position: Int, val kind: Int) : () -> Any? {

    /**
     * Enum-descriptor form: the element count goes into position and kind 2 selects the descriptor
     * branch.
     */
    constructor(position: Int, name: String, descriptor: SerialDescriptor) : this(name, descriptor, position, 2)

    override fun invoke(): Any? {
        var result: Any? = null
        when (kind) {
            // Kind 0 expects a Pair whose first element is a Connector. An expanded connector
            // collapses locally, otherwise the selection is sent to the adapter's events.
            0 -> {
                throw UnsupportedOperationException("ContractActionRunnable kind 0: the connectors adapter is not in the build yet")
                /*
                val model = source as Pair<*, *>
                val connector = model.first as Connector
                val adapter = target as BillingPeriodicityMapper
                if (connector.expanded) {
                    // indexOf returns -1 when the pair is no longer in items, and getOrNull then
                    // makes the collapse a no-op.
                    val index = adapter.items.indexOf(model)
                    (adapter.items.getOrNull(index)?.first as Connector?)?.expanded = false
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.events.send(
                        UpdateSelectedConnector(connector, position)
                    )
                }
                result = Unit
                */
            }
            1 -> {
                val adapter = source as PaymentMeanTypeAdapter
                adapter.paymentMeanSelectionListener.onPaymentMeanSelected(target as PaymentMeanType, position)
                result = Unit
            }

            else -> {
                val descriptor = target as SerialDescriptor
                // One object descriptor per enum element, named "<serial name>.<element name>".
                // For example, 2 elements of "Mode" give "Mode.<e0>" and "Mode.<e1>".
                val output = arrayOfNulls<SerialDescriptor>(position)
                for (index in output.indices) {
                    output[index] = buildSerialDescriptor(
                        source as String + '.' + descriptor.getElementName(index),
                        StructureKind.OBJECT
                    )
                }
                result = output
            }
        }
        return result
    }
}
