/*
 * Lists physical reference groups, each row showing the group's name above a nested list of its
 * EVSEs drawn by a ReferenceRowAdapter. A selection made in a nested list is passed up twice. It
 * goes out as a (group position, selection) pair on sharedState and as the bare ProductEvent on
 * itemActionEvent.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.slms.databinding.PhysicalReferenceGroupRowBinding
import app.main.SingleLiveEvent
import app.charging.uimodel.ChargeReservationSettingsUiModel
import app.charging.uimodel.PhysicalReferenceGroupUiModel
import app.ui.event.ProductEvent

class PhysicalReferenceGroupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = listOf<PhysicalReferenceGroupUiModel>()

    /**
     * filter is handed to each nested adapter when the row is bound, so a new value only reaches
     * rows bound after it is set.
     */
    var filter = ChargeReservationSettingsUiModel(false, false, null)

    val sharedState = SingleLiveEvent<Any>()

    /** The product chosen on one of the rows (InfraDetailsFragment observes it). */
    @JvmField
    val itemActionEvent = SingleLiveEvent<ProductEvent>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PhysicalReferenceGroupViewHolder).run {
            val item = items[position]
            val adapter = ReferenceRowAdapter(filter = filter)
            rowNameView.text = item.physicalReference
            rowsView.adapter = adapter
            (rowsView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter.items = item.evse ?: listOf()
            adapter.notifyDataSetChanged()
            (itemView.context as LifecycleOwner).let { owner ->
                // Forwards the row's selection together with the group position
                adapter.selections.observe(owner) { selection ->
                    sharedState.value = position to selection
                    itemActionEvent.value = selection
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.physical_reference_group_row, parent, false)
        return PhysicalReferenceGroupViewHolder(
            PhysicalReferenceGroupRowBinding.bind(view)
        )
    }
}
