/*
 * Holds the name and address text views of one recent-favorites row for FavoritesAdapter, taking
 * the name view from the binding's icon field and the address from label.
 */
package app.ui.adapters;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding3.RecentFavoritesRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FavoriteRowHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView stationNameView;
    public final AppCompatTextView stationAddressView;

    public FavoriteRowHolder(RecentFavoritesRowBinding rowBinding) {
        super(rowBinding.getRoot());
        stationNameView = (AppCompatTextView) rowBinding.icon;
        stationAddressView = rowBinding.label;
    }
}
