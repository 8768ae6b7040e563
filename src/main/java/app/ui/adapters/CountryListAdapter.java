/*
 * Shows country calling codes in a RecyclerView, each row reading as flag, country name and dial
 * code, and hands the tapped entry to a click action. The adapter keeps two lists, allItems and
 * filteredItems, but only filteredItems drives the row count and binding. Anything that supplies
 * data must therefore fill filteredItems for rows to appear. getFilter gives an AdapterFilter
 * bound to this adapter.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.domain.CountryCallingCode;
import app.filters.AdapterFilter;
import app.format.CountryFlags;
import app.listeners.CountryClickListener;
import app.ui.MultiActionLambda;
import extensions.ViewExtensions;
import com.draririo.ev.msp.slms.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CountryListAdapter extends RecyclerView.Adapter implements Filterable {

    public final CountryClickListener cellClickListener;

    public List allItems;

    /**
     * Entries currently on screen; getItemCount and onBindViewHolder both index this list, so
     * every bound position is below its size.
     */
    public List filteredItems;

    public CountryListAdapter(CountryClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "cellClickListener");
        this.cellClickListener = listener;
        // Both lists start empty, so the adapter shows zero rows until they are replaced.
        this.allItems = kotlin.collections.CollectionsKt.emptyList();
        this.filteredItems = kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.filteredItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
        CountryCallingCode countryCallingCode = (CountryCallingCode) this.filteredItems.get(position);
        TextView countryName = countryViewHolder.countryName;
        // The string resource takes three arguments in this order: the flag derived from
        // countryCode, the country name and the dial code.
        String text = countryName.getContext().getString(R.string.flag_and_country_name_and_code, new Object[]{CountryFlags.toFlag(countryCallingCode.countryCode), countryCallingCode.name, countryCallingCode.dialCode});
        countryName.setText(text);
        View view = countryViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // The click action is replaced on every bind with one carrying this adapter and this row's
        // entry, so a recycled row never reports the entry it showed before.
        ViewExtensions.setClickAction(view, new MultiActionLambda(this, 14, countryCallingCode));
    }

    @Override
    public final Filter getFilter() {
        // A new AdapterFilter tied to this adapter is made on each call.
        return new AdapterFilter(this, 1);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are built for it.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.country_list_row, recyclerView, false);
        Intrinsics.checkNotNull(inflate);
        CountryViewHolder countryViewHolder = new CountryViewHolder(inflate);
        View findViewById = inflate.findViewById(R.id.nameCountryTxt);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // countryName is assigned after construction, so the holder can only be bound once this
        // line has run.
        countryViewHolder.countryName = (TextView) findViewById;
        return countryViewHolder;
    }
}
