// Written from its caller (app/ui/adapters/PlacesAutoCompleteAdapter.getFilter): the suggestions come from the geocoding search,
// not from the typed text, so filtering keeps the adapter's current predictions and redraws the list.
package filters

import android.widget.Filter
import app.ui.adapters.PlacesAutoCompleteAdapter

/**
 * Filtering ignores the typed constraint and reports the adapter's current predictions, so the
 * adapter must already hold them. Publishing then redraws the list, or invalidates it when there
 * are none.
 */
class PlacesFilter(private val adapter: PlacesAutoCompleteAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults = FilterResults().apply {
        values = adapter.predictions
        count = adapter.predictions.size
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        if ((results?.count ?: 0) > 0) adapter.notifyDataSetChanged() else adapter.notifyDataSetInvalidated()
    }

    /**
     * A selected prediction shows as its main text, and any other value shows as an empty string.
     */
    override fun convertResultToString(resultValue: Any?): CharSequence =
        (resultValue as? com.draririo.ev.msp.domain.models.Predictions)?.mainText ?: ""
}
