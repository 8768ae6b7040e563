/*
 * Holds the views of a recent-favorites row: the binding's icon field becomes the name view, label
 * the address view, and title is cast to an image view for the station icon.
 */
package app.ui.adapters;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding3.RecentFavoritesRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FavoriteIconRowHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView stationNameView;
    public final AppCompatTextView stationAddressView;
    public final AppCompatImageView stationIconView;

    public FavoriteIconRowHolder(RecentFavoritesRowBinding rowBinding) {
        super(rowBinding.getRoot());
        stationNameView = (AppCompatTextView) rowBinding.icon;
        stationAddressView = rowBinding.label;
        stationIconView = (AppCompatImageView) rowBinding.title;
    }
}
