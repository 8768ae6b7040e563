/*
 * Shows the connector tiles of the location filter in a RecyclerView, one per ConnectorUiModel in
 * connectors. Each bind decides from selectedCodes whether the tile is selected and styles its
 * background, icon and title to match. It also attaches a ConnectorClickListener that edits the
 * filter reached through fragment. Both lateinit lists and fragment must be set before the list is
 * laid out or tapped.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.slms.databinding.ItemViewConectorSelectorBinding
import com.draririo.ev.msp.domain.models.ConnectorCode
import kotlin.jvm.internal.Ref
import listeners.ConnectorSelectionListener
import app.charging.uimodel.ConnectorUiModel

class ConnectorSelectorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var fragment: ConnectorSelectionListener? = null
    /**
     * Reading either lateinit list before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var connectors: List<ConnectorUiModel>
    lateinit var selectedCodes: List<*>

    override fun getItemCount(): Int = connectors.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as IconTitleViewHolder).run {
            val connectorUiModel = connectors[position]
            // A row counts as selected when any element of selectedCodes equals its type. The ref
            // is handed to the listener, so taps toggle this same value.
            val isConnectorSelected = Ref.BooleanRef().apply {
                element = selectedCodes.firstOrNull { it == connectorUiModel.type } != null
            }
            val clickListener = ConnectorClickListener(connectorUiModel, isConnectorSelected, this@ConnectorSelectorAdapter)
            titleView.setOnClickListener(clickListener)
            container.setOnClickListener(clickListener)
            // Selected rows use bg_connector_selected, availableIconRes and the bold text style.
            // All other rows use bg_connector, iconRes and the regular style.
            container.setBackgroundResource(if (isConnectorSelected.element) R.drawable.bg_connector_selected else R.drawable.bg_connector)
            iconView.setImageResource(
                if (isConnectorSelected.element) connectorUiModel.availableIconRes
                else connectorUiModel.iconRes
            )
            TextViewCompat.setTextAppearance(
                titleView,
                if (isConnectorSelected.element) R.style.textSmallGrayDarkBold
                else R.style.textSmallGrayDark
            )
            titleView.setText(connectorUiModel.labelRes)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_conector_selector, parent, false)
        // The layout root must be a ConstraintLayout or the cast throws.
        return ItemViewConectorSelectorBinding.bind(view)
            .run {
                IconTitleViewHolder(
                    root as ConstraintLayout
                ).also {
                    it.titleView = this.itemViewConnectorSelectorSubtitle
                    it.container = itemViewConnectorSelectorItemBackground
                    it.iconView = itemViewConnectorSelectorItem
                }
            }
    }
}
