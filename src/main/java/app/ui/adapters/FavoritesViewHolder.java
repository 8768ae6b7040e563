/*
 * Caches the three views of a row inflated from RecentFavoritesRowBinding, and is shared by
 * PredictionsAdapter and RecentPredictionsAdapter to show a name, an address and an icon.
 */
package app.ui.adapters;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding3.RecentFavoritesRowBinding;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FavoritesViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final AppCompatTextView nameText;

    @NotNull
    public final AppCompatTextView addressText;

    @NotNull
    public final AppCompatImageView iconView;

    /**
     * The binding's icon field is cast to a text view for nameText, and its title field to an
     * image view for iconView. Each view is checked for null, so a missing view fails when the row
     * is created rather than at bind time.
     */
    public FavoritesViewHolder(@NotNull RecentFavoritesRowBinding recentFavoritesRowBinding) {
        super(recentFavoritesRowBinding.getConstraintLayout());
        AppCompatTextView stationName = (AppCompatTextView) recentFavoritesRowBinding.icon;
        Intrinsics.checkNotNullExpressionValue(stationName, "favoritesListRowStationName");
        this.nameText = stationName;
        AppCompatTextView stationAddress = recentFavoritesRowBinding.label;
        Intrinsics.checkNotNullExpressionValue(stationAddress, "favoritesListRowStationAddress");
        this.addressText = stationAddress;
        AppCompatImageView icon = (AppCompatImageView) recentFavoritesRowBinding.title;
        Intrinsics.checkNotNullExpressionValue(icon, "favoritesListRowIcon");
        this.iconView = icon;
    }
}
