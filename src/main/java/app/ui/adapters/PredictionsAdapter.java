/*
 * Shows place predictions as rows with a main line, a secondary line and an icon chosen from the
 * search type, and hands the tapped prediction to a click action. It is Filterable through
 * AdapterFilter, and both the row count and binding read the single items list.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.RecentFavoritesRowBinding;
import app.filters.AdapterFilter;
import app.listeners.PredictionClickListener;
import app.ui.MultiActionLambda;
import extensions.ViewExtensions;
import kotlin.collections.CollectionsKt;
import com.draririo.ev.msp.domain.models.Predictions;
import com.draririo.ev.msp.slms.R;
import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

import java.util.List;

public final class PredictionsAdapter extends RecyclerView.Adapter implements Filterable {

    public final PredictionClickListener cellClickListener;

    /**
     * Starts empty, so no rows show until a list is set.
     */
    public List items = CollectionsKt.emptyList();

    public PredictionsAdapter(PredictionClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "cellClickListener");
        this.cellClickListener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoritesViewHolder favoritesViewHolder = (FavoritesViewHolder) holder;
        Predictions predictions = (Predictions) this.items.get(position);
        favoritesViewHolder.nameText.setText(predictions.mainText);
        // The secondary line goes through ViewExtensions.applyText rather than a plain setText.
        ViewExtensions.applyText(favoritesViewHolder.addressText, predictions.secondaryText);
        // Icon depends on the search type's position in its enum
        int ordinal = predictions.searchType.ordinal();
        // Ordinal 0 gives the location icon, 2 the favourites icon, 3 the recent icon, and 1 or
        // any ordinal above 3 the search icon; reordering the enum's constants changes which icon
        // a type gets.
        int iconRes = ordinal != 0
                ? ordinal != 2 ? ordinal != 3 ? R.drawable.ic_search_search : R.drawable.ic_search_recent
                : R.drawable.ic_recent_favoris : R.drawable.ic_search_location;
        favoritesViewHolder.iconView.setImageResource(iconRes);
        View view = favoritesViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // Each bind replaces the row's click action with one carrying this adapter and the bound
        // prediction.
        ViewExtensions.setClickAction(view, new MultiActionLambda(this, 22, predictions));
    }

    @Override
    public final Filter getFilter() {
        // A new AdapterFilter tied to this adapter is made on every call.
        return new AdapterFilter(this, 3);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        // Uses the same row layout and holder as the recent list; the parent must be a
        // RecyclerView for the cast.
        return new FavoritesViewHolder(RecentFavoritesRowBinding.inflate(from, (RecyclerView) recyclerView));
    }
}
