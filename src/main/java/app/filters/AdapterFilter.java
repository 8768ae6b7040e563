// Written from its caller (PredictionsAdapter.getFilter, kind 3; MapUiEventHandler filters the search suggestions by
// the search text): keeps the suggestions whose main or secondary text contains the text, ignoring case. The list
// the adapter held when the filter was made is the one filtered, so clearing the text brings it all back.
package app.filters;

import android.widget.Filter;

import com.draririo.ev.msp.domain.models.Predictions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.adapters.PredictionsAdapter;
import app.domain.CountryCallingCode;
import app.ui.adapters.CountryListAdapter;

/**
 * Filters one of two adapters against a snapshot of its items taken at construction.
 * performFiltering runs on a worker thread and only reads that snapshot to build a new list, and
 * publishResults then swaps that list into the adapter on the main thread. Which adapter was
 * passed decides the item type and the fields matched.
 */
public final class AdapterFilter extends Filter {
    public final PredictionsAdapter adapter;
    public final int kind;
    /**
     * This list is copied once, so the filtered results written back to the adapter never shrink
     * what is searched.
     */
    private final List source;
    // Kind 1 (CountryListAdapter.getFilter): keeps the countries whose name, code or dial code contains the text.
    private CountryListAdapter countryAdapter;

    public AdapterFilter(PredictionsAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
        this.source = new ArrayList(adapter.items);
    }

    public AdapterFilter(CountryListAdapter countryAdapter, int kind) {
        // adapter stays null here; a non-null countryAdapter is what routes both filtering and
        // publishing to the country branch.
        this.adapter = null;
        this.kind = kind;
        this.countryAdapter = countryAdapter;
        // It snapshots allItems rather than filteredItems, so every filter starts from the full
        // country list.
        this.source = new ArrayList(countryAdapter.allItems);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List kept = new ArrayList();
        // Null or blank text becomes an empty key, and other text is trimmed and lowercased; for
        // example " Par " becomes "par" and matches "Paris". Locale.ROOT keeps the lowercasing
        // independent of the device language.
        String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        for (Object item : source) {
            if (countryAdapter != null) {
                CountryCallingCode country = (CountryCallingCode) item;
                // A country is kept when any one of its three fields matches; a null field never
                // matches.
                if (text.isEmpty() || contains(country.name, text) || contains(country.countryCode, text) || contains(country.dialCode, text)) {
                    kept.add(country);
                }
                // Skips the prediction branch, whose cast would fail on a country.
                continue;
            }
            Predictions prediction = (Predictions) item;
            if (text.isEmpty() || contains(prediction.mainText, text) || contains(prediction.secondaryText, text)) {
                kept.add(prediction);
            }
        }
        FilterResults results = new FilterResults();
        results.values = kept;
        results.count = kept.size();
        return results;
    }

    private static boolean contains(String value, String text) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(text);
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        if (countryAdapter != null) {
            countryAdapter.filteredItems = (List) results.values;
            countryAdapter.notifyDataSetChanged();
            return;
        }
        // The adapter's items are replaced, not merged, so the snapshot remains the only full
        // copy.
        adapter.items = (List) results.values;
        adapter.notifyDataSetChanged();
    }
}
