// Written from its caller (app/ui/adapters/PhysicalReferenceGroupAdapter: `ReferenceRowAdapter(filter = filter)`, `items`,
// `selections`): the EVSEs of one physical-reference group, each with a button per product it sells; a tap sends the
// product choice (ChooseProduct) that InfraDetailsEventLambda turns into a purchase.
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.charging.uimodel.ChargeReservationSettingsUiModel
import app.charging.uimodel.ConnectorUiModel
import app.charging.uimodel.EvseUiModel
import app.domain.Connector
import app.main.SingleLiveEvent
import app.ui.event.ChooseProduct
import app.ui.event.ProductEvent
import com.draririo.ev.msp.domain.models.product.ProductType
import com.draririo.ev.msp.slms.R

/**
 * filter is fixed for the adapter's whole life; both the reservation check and the subscription
 * flag sent with each choice come from it.
 */
class ReferenceRowAdapter(private val filter: ChargeReservationSettingsUiModel) : RecyclerView.Adapter<ReferenceRowAdapter.Row>() {
    /**
     * A plain property with no setter logic, so replacing the list redraws nothing by itself.
     */
    var items: List<EvseUiModel> = listOf()

    /** The product the user chose on a row. */
    val selections = SingleLiveEvent<ProductEvent>()

    /**
     * Looks up the name and the product container once per holder, so reference_row must contain
     * both ids.
     */
    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.referenceRowName)
        val products: LinearLayout = view.findViewById<LinearLayout>(R.id.referenceRowProducts)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.reference_row, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val evse = items[position]
        // Falls back to physicalReference when the EVSE has no name.
        holder.name.text = evse.name ?: evse.physicalReference
        // Clears the buttons left from the row's previous binding, before the early return below;
        // without this a recycled row would pile up another EVSE's buttons, and a row with no
        // connector would keep them.
        holder.products.removeAllViews()
        // A product is bought on a connector: an EVSE without one offers nothing.
        // EvseUiModel carries the EVSE's domain connectors (AccountViewModel2.toEvseUiModels hands them on as they are).
        val connectorCode = when (val connector = (evse.connectors as List<*>?)?.firstOrNull()) {
            is Connector -> connector.type
            is ConnectorUiModel -> connector.type
            else -> null
        } ?: return
        // Reservations are offered only where the reservation settings allow them and the location is not a third party's.
        val products = evse.products.orEmpty().filter { it.type != ProductType.RESERVATION || (filter.isActive && !filter.isExternalLocation) }
        // Buttons follow the filtered order of evse.products. For example, with isActive true and
        // isExternalLocation true, a RESERVATION product is dropped and every other type stays; a
        // null product list gives a row with only its name.
        for (product in products) {
            val button = AppCompatButton(holder.itemView.context)
            // Uses the type's enum name when the product has no name; if both are null, the button
            // shows no text.
            button.text = product.name ?: product.type?.name
            // The tag is the product's type, or null when the product has none.
            button.tag = product.type
            // The EVSE, product and connector code are captured when the row is bound, but
            // userIsSubscribed is read from filter at the moment of the tap; value may be set
            // directly because click handlers run on the main thread.
            button.setOnClickListener { selections.value = ChooseProduct(evse, product, connectorCode, filter.userIsSubscribed) }
            holder.products.addView(button)
        }
    }
}
