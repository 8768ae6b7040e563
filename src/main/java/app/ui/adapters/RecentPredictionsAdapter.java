/*
 * Shows recent predictions in the same row layout as PredictionsAdapter, but with one fixed icon
 * and no filtering, and hands the tapped prediction to a click action.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.RecentFavoritesRowBinding;
import app.listeners.RecentPredictionClickListener;
import app.ui.MultiActionLambda;
import extensions.ViewExtensions;
import kotlin.collections.CollectionsKt;
import com.draririo.ev.msp.domain.models.Predictions;
import com.draririo.ev.msp.slms.R;
import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

import java.util.List;

public final class RecentPredictionsAdapter extends RecyclerView.Adapter {

    public final RecentPredictionClickListener cellClickListener;

    public List items;

    public RecentPredictionsAdapter(RecentPredictionClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "cellClickListener");
        this.cellClickListener = listener;
        // Starts empty, so no rows show until a list is set.
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoritesViewHolder viewHolder = (FavoritesViewHolder) holder;
        Predictions predictions = (Predictions) this.items.get(position);
        // Every row gets the recent icon whatever the prediction's search type.
        viewHolder.iconView.setImageResource(R.drawable.ic_search_recent);
        viewHolder.nameText.setText(predictions.mainText);
        // The secondary text is set directly, whereas PredictionsAdapter passes it through
        // applyText.
        viewHolder.addressText.setText(predictions.secondaryText);
        View view = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // The click action carries this adapter and the prediction, and replaces the one from the
        // row's previous bind.
        ViewExtensions.setClickAction(view, new MultiActionLambda(this, 21, predictions));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        return new FavoritesViewHolder(RecentFavoritesRowBinding.inflate(from, (RecyclerView) recyclerView));
    }
}
