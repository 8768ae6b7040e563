/*
 * Supplies place predictions to an auto-complete text field, each row showing a prediction's main
 * and secondary text. The count, the items and the rows all come from predictions rather than from
 * the list given to the constructor. Filtering is delegated to a PlacesFilter built on this
 * adapter.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.draririo.ev.msp.domain.models.Predictions
import com.draririo.ev.msp.slms.R
import filters.PlacesFilter

class PlacesAutoCompleteAdapter(
    context: Context,
    i: Int,
    places: List<Predictions>
) : ArrayAdapter<Predictions>(
    context,
    i,
    places
), Filterable {
    /**
     * Must be assigned before the field asks for its count or views, or reading it throws.
     */
    lateinit var predictions: List<Predictions>

    override fun getCount(): Int {
        return predictions.size
    }

    override fun getFilter(): Filter {
        return PlacesFilter(
            this
        )
    }

    override fun getItem(i: Int): Predictions? {
        // An empty list yields null, but a non-empty list still throws for an out-of-range index.
        if (predictions.isEmpty()) return null
        return predictions[i]
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        lateinit var itemView: View
        var tempHolder: LabelValueViews
        // Inflated rows keep their two TextViews in the tag, so recycled rows skip findViewById.
        if (view == null) {
            itemView =
                LayoutInflater.from(context).inflate(R.layout.layout_item_places, parent, false)
            tempHolder = LabelValueViews()
            tempHolder.labelView = itemView.findViewById<View>(R.id.mainText) as TextView
            tempHolder.valueView = itemView.findViewById<View>(R.id.secondaryText) as TextView
            itemView.tag = tempHolder
        } else {
            itemView = view
            tempHolder = itemView.tag as LabelValueViews
        }
        tempHolder.labelView?.text = predictions[i].mainText
        tempHolder.valueView?.text = predictions[i].secondaryText
        return itemView
    }
}
