/*
 * Adapts a single Android Filter to four different suggestion sources, chosen by the integer kind
 * fixed at construction. Kind 0 wraps a b_2 target that is also cast to i3_2 and a_2 and fills
 * results with a Cursor. Kind 1 filters a CountryListAdapter's countries, kind 2 a
 * PlacesAutocompleteAdapter's predictions, and any other kind a PredictionsAdapter's predictions.
 * By the Filter contract, performFiltering builds FilterResults off the UI thread, and
 * publishResults then hands them back to the same target.
 */
package search

import android.database.Cursor
import android.util.Log
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import com.draririo.ev.msp.domain.models.Predictions
import app.ui.adapters.CountryListAdapter
import app.ui.adapters.PlacesAutocompleteAdapter
import app.ui.adapters.PredictionsAdapter
import app.domain.CountryCallingCode
import m.i3_2
import n7.x5_2
import search.a_2
import search.b_2
import java.util.Locale

class SuggestionFilter : Filter {

    /**
     * Selects the branch in all three overrides, so it must match the concrete type stored in
     * target or the casts there throw ClassCastException.
     */
    val kind: Int
    val target: Any

    /**
     * Fixes kind at 0, so this target must also be usable as i3_2 and a_2 in the cursor branches.
     */
    constructor(b: b_2) {
        kind = 0
        target = b
    }

    /**
     * The caller's c picks the adapter branch: 1 for CountryListAdapter, 2 for
     * PlacesAutocompleteAdapter, anything else except 0 for PredictionsAdapter.
     */
    constructor(filterable: Filterable, c: Int) {
        this.kind = c
        target = filterable
    }

    override fun convertResultToString(resultValue: Any?): CharSequence {
        return when (this.kind) {
            0 -> {
                val b: i3_2 = target as i3_2
                val cursor: Cursor = resultValue as Cursor
                b.c(cursor)
            }
            // Kinds 2 and 3 show a Predictions item as its mainText, or an empty string when that
            // is null; kind 1 and kinds above 3 use the default conversion.
            2,3 -> {
                when (resultValue) {
                    is Predictions -> {
                        resultValue.mainText ?: ""
                    }
                    else -> {
                        super.convertResultToString(resultValue)
                    }
                }
            }
            else -> super.convertResultToString(resultValue)
        }
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        return when (this.kind) {
            0 -> {
                val b: i3_2 = target as i3_2

                // A null constraint is passed on as an empty string, so the query still runs.
                val c: String = if (constraint == null) "" else constraint.toString()

                var cursor: Cursor? = null
                // Queries only while app.dispatch.M and its window are both visible; otherwise the
                // result falls through as count 0 with null values.
                if (app.dispatch.M.visibility == View.VISIBLE && app.dispatch.M.windowVisibility == View.VISIBLE) {
                    try {
                        cursor = b.g(app.dispatch.N, c)

                        // Reading count here, inside the try, means a RuntimeException raised by
                        // the query is logged and caught instead of escaping the filter thread.
                        cursor?.count
                    } catch (e: RuntimeException) {
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e)
                        cursor = null
                    }
                }

                val results = FilterResults()
                if (cursor != null) {
                    results.count = cursor.count
                    results.values = cursor
                } else {
                    results.count = 0
                    results.values = null
                }
                results
            }
            1 -> {
                // An empty constraint restores the full country list; note that the filtered list
                // is assigned to the adapter here, before publishResults runs.
                val s = constraint.toString();
                (target as CountryListAdapter).filteredCountries = if(s.isEmpty()) {
                    (target as CountryListAdapter).countries
                } else {
                    val filterList = ArrayList<CountryCallingCode>()
                    for (countryCallingCode in (target as CountryListAdapter).countries) {
                        // Both the name and the constraint pass through x5_2.f, then are
                        // lowercased with Locale.ROOT and trimmed, so "GER" and "ger" give the
                        // same matches.
                        val countryName:String = x5_2.f(countryCallingCode.name).lowercase(Locale.ROOT).trim()
                        if (countryName.contains(x5_2.f(s).lowercase(Locale.ROOT).trim())) {
                            filterList.add(countryCallingCode)
                        }
                    }
                    filterList
                }
                val results = FilterResults()
                results.values = (target as CountryListAdapter).filteredCountries
                results

            }
            2 -> {

                val filterString = constraint?.toString()?.lowercase()

                val results = FilterResults()

                // An item matches only if both mainText and secondaryText contain the lowercased
                // constraint; an item with either text null never matches.
                val filterResultsData = if (filterString.isNullOrEmpty()) {
                    (target as PlacesAutocompleteAdapter).predictions
                } else {
                    (target as PlacesAutocompleteAdapter).predictions.filter { item ->
                        item.mainText?.lowercase()?.contains(filterString)==true && item.secondaryText?.lowercase()?.contains(filterString)==true
                    }
                }

                results.values = filterResultsData

                // The full prediction list replaces the filtered one
                results.values = (target as PlacesAutocompleteAdapter).predictions
                results.count = (target as PlacesAutocompleteAdapter).predictions.size
                results

            }

            else -> {
                val filterString = constraint?.toString()?.lowercase()

                val results = FilterResults()

                val filterResultsData = if (filterString.isNullOrEmpty()) {
                    (target as PredictionsAdapter).predictions
                } else {
                    (target as PredictionsAdapter).predictions.filter { item ->
                        item.mainText?.lowercase()?.contains(filterString)==true && item.secondaryText?.lowercase()?.contains(filterString)==true
                    }
                }

                results.values = filterResultsData

                // The full prediction list replaces the filtered one
                results.values = (target as PredictionsAdapter).predictions
                results.count = (target as PredictionsAdapter).predictions.size
                results
            }
        }
    }

    /**
     * Runs on the UI thread with the results built by performFiltering for the same kind.
     */
    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        when (this.kind) {
            0 -> {
                val b: b_2 = target as b_2
                val oldCursor: Cursor? = (b as a_2).y
                val values = results.values
                // Swaps the cursor only when the new one is non-null and a different object from
                // a_2.y; null results leave the current cursor shown.
                if (values != null && values !== oldCursor) {
                    (b as i3_2).b(values as Cursor)
                }
            }
            1-> {
                (target as CountryListAdapter).refresh()
            }
            2-> {
                // Keeps only Predictions elements from the list, so any other entries are dropped;
                // zero results invalidate the adapter instead of clearing it.
                if (results.count > 0 && (results.values is List<*>)) {
                    (target as PlacesAutocompleteAdapter).predictions =
                        (results.values as List<*>).filterIsInstance<Predictions>()
                    (target as PlacesAutocompleteAdapter).notifyDataSetChanged()
                } else {
                    (target as PlacesAutocompleteAdapter).notifyDataSetInvalidated()
                }
            }

            else -> {
                // Both outcomes refresh the adapter, but only a non-empty list replaces its
                // predictions.
                if (results.count > 0 && (results.values is List<*>)) {
                    (target as PredictionsAdapter).predictions =
                        (results.values as List<*>).filterIsInstance<Predictions>()
                    (target as PredictionsAdapter).refresh()
                } else {
                    (target as PredictionsAdapter).refresh()
                }
            }
        }
    }
}
