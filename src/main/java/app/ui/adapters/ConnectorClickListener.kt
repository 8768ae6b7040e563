/*
 * Handles a tap on one connector tile of the charging-location filter. It flips the row's shared
 * selection flag and rebuilds the connector preference list from the view model's filter. It then
 * stores that list back with copy and posts a ConnectorFilterChangedEvent carrying the same list.
 * ConnectorSelectorAdapter creates one listener per bound row and sets it on both the tile
 * background and its subtitle.
 */
package app.ui.adapters

import android.view.View
import com.draririo.ev.msp.fragments.ChargingLocationFilterFragment
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.domain.models.ConnectorCode
import app.ui3.copy
import events.ConnectorFilterChangedEvent
import kotlin.jvm.internal.Ref
import app.charging.uimodel.ConnectorUiModel

/**
 * isConnectorSelected is the same BooleanRef the adapter used to style the row, so each tap
 * toggles from the last state. onClick changes no views itself.
 */
class ConnectorClickListener(
    val connectorUiModel: ConnectorUiModel,
    val isConnectorSelected: Ref.BooleanRef,
    val adapter: ConnectorSelectorAdapter
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (v.id) {
            R.id.itemViewConnectorSelectorItemBackground,
            R.id.itemViewConnectorSelectorSubtitle -> {
                isConnectorSelected.element = !isConnectorSelected.element
                // Throws if the adapter's fragment is null or is any other
                // ConnectorSelectionListener.
                val fragment = adapter.fragment as ChargingLocationFilterFragment
                val type = connectorUiModel.type

                // T2 and T2S are selected and deselected together
                if (isConnectorSelected.element) {
                    // Adding keeps the list free of duplicates. For example, selecting T2 on [T2S]
                    // gives [T2S, T2], and selecting T2S on an empty list gives [T2S, T2].
                    val list = fragment.filterViewModel.filter.connectorPreferences.let { currentList ->
                        if (!currentList.contains(type)) {
                            currentList + type
                        } else {
                            currentList
                        }
                    }.let { newList ->
                        if (type == ConnectorCode.T2 && !newList.contains(ConnectorCode.T2S)) {
                            newList + ConnectorCode.T2S
                        } else if (type == ConnectorCode.T2S && !newList.contains(ConnectorCode.T2)) {
                            newList + ConnectorCode.T2
                        } else {
                            newList
                        }
                    }
                    // The filter is replaced before the event is posted, so observers of pending
                    // that read the filter already see the new list.
                    fragment.filterViewModel.filter = fragment.filterViewModel.filter.copy(
                        connectorPreferences = list
                    )
                    fragment.filterViewModel.pending.setValue(ConnectorFilterChangedEvent(list))
                } else {
                    // Removal drops every copy of the code and of its partner, so deselecting T2
                    // on [T2, T2S] leaves an empty list.
                    val list = fragment.filterViewModel.filter.connectorPreferences.filter { code ->
                        code != type
                    }.let { newList ->
                        if (type == ConnectorCode.T2) {
                            newList.filter { code ->
                                code != ConnectorCode.T2S
                            }
                        } else if (type == ConnectorCode.T2S) {
                            newList.filter { code ->
                                code != ConnectorCode.T2
                            }
                        } else {
                            newList
                        }
                    }
                    fragment.filterViewModel.filter = fragment.filterViewModel.filter.copy(
                        connectorPreferences = list
                    )
                    fragment.filterViewModel.pending.setValue(ConnectorFilterChangedEvent(list))
                }
            }
        }
    }
}
