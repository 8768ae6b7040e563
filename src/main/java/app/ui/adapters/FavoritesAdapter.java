/*
 * Shows up to three favorite locations as rows; each bind fills the name, shows the address or
 * hides it when absent, and sets a MultiActionLambda on the row that carries that location.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.RecentFavoritesRowBinding;
import app.ui.MultiActionLambda;
import app.ui.CellClickListener;
import android.view.ViewGroup;
import extensions.ViewExtensions;

import com.draririo.ev.msp.domain.models.Location;

import java.util.Collections;
import java.util.List;

public final class FavoritesAdapter extends RecyclerView.Adapter {
    public List locations;
    public final CellClickListener cellClickListener;

    public FavoritesAdapter(CellClickListener cellClickListener) {
        super();
        locations = Collections.emptyList();
        this.cellClickListener = cellClickListener;
    }

    // At most three favorites are shown
    @Override
    public final int getItemCount() {
        // With five locations only the first three rows appear; with two, both appear, and an
        // empty list shows none.
        return Math.min(3, locations.size());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteRowHolder rowHolder = (FavoriteRowHolder) holder;
        Location location = (Location) locations.get(position);
        String name = location.name;
        rowHolder.stationNameView.setText(name);
        ViewExtensions.setTextOrHide(rowHolder.stationAddressView, location.formattedAddress);
        View itemView = rowHolder.itemView;
        // The click action is rebuilt per bind so a recycled row acts on its current location.
        ViewExtensions.setOnClick(itemView, new MultiActionLambda(this, 20, location));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation goes through the generated binding with the parent cast to RecyclerView.
        RecentFavoritesRowBinding rowBinding = RecentFavoritesRowBinding.inflate(
                LayoutInflater.from(parent.getContext()), (RecyclerView) parent);
        return new FavoriteRowHolder(rowBinding);
    }
}
