package app.ui.adapters;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding3.RecentFavoritesRowBinding;
import app.ui.base.BaseViewHolder;

/**
 * Built on the same row binding as FavoriteRowHolder and caches the same two views, plus the icon
 * view.
 */
public final class FavoriteIconRowHolder extends BaseViewHolder {
    public final AppCompatTextView stationNameView;
    public final AppCompatTextView stationAddressView;
    public final AppCompatImageView stationIconView;

    public FavoriteIconRowHolder(RecentFavoritesRowBinding rowBinding) {
        super(rowBinding.getRoot());
        stationNameView = (AppCompatTextView) rowBinding.favoritesListRowStationName;
        stationAddressView = rowBinding.favoritesListRowStationAddress;
        stationIconView = (AppCompatImageView) rowBinding.favoritesListRowIcon;
    }
}
