package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.RecentFavoritesRowBinding;
import app.listeners.RecentPredictionClickListener;
import app.ui.MultiActionLambda;
import app.util.CoroutineLauncher;
import cg.u_2;
import com.draririo.ev.msp.domain.models.Predictions;
import com.draririo.ev.msp.slms.R;
import lb.Intrinsics;
import p4.e1_2;
import p4.f0_2;

import java.util.List;

/**
 * Lists recent searches, each drawn with the same recent-search icon.
 */
public final class RecentPredictionsAdapter extends f0_2 {

    public final RecentPredictionClickListener cellClickListener;

    public List items;

    public RecentPredictionsAdapter(RecentPredictionClickListener listener) {
        Intrinsics.l(listener, "cellClickListener");
        this.cellClickListener = listener;
        // Starts from the shared empty list so the count is zero before any data is set.
        this.items = u_2.w;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void f(e1_2 holder, int position) {
        RecentPredictionViewHolder viewHolder = (RecentPredictionViewHolder) holder;
        Predictions predictions = (Predictions) this.items.get(position);
        // The icon is fixed here, unlike the search-type based icon in the predictions list.
        viewHolder.iconView.setImageResource(R.drawable.ic_search_recent);
        viewHolder.nameText.setText(predictions.mainText);
        viewHolder.addressText.setText(predictions.secondaryText);
        View view = viewHolder.a;
        Intrinsics.k(view, "itemView");
        // The click action captures this row's prediction, so a rebound holder reports the new
        // item.
        CoroutineLauncher.setClickAction(view, new MultiActionLambda(this, 21, predictions));
    }

    @Override
    public final e1_2 h(RecyclerView recyclerView) {
        Intrinsics.l(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        return new RecentPredictionViewHolder(RecentFavoritesRowBinding.inflate(from, recyclerView));
    }
}
