/*
 * Holds a row's label text view and container layout, read from a RecentFavoritesRowBinding whose
 * root becomes the item view.
 */
package app.ui.adapters;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding3.RecentFavoritesRowBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout container;
    public final AppCompatTextView label;

    public LabelViewHolder(RecentFavoritesRowBinding recentFavoritesRowBinding) {
        super(recentFavoritesRowBinding.getConstraintLayout());
        AppCompatTextView labelView = recentFavoritesRowBinding.label;
        Intrinsics.checkNotNullExpressionValue(labelView, "labelTv");
        this.label = labelView;
        // The container comes from the binding's icon field, cast to ConstraintLayout; the null
        // check throws if that field is null.
        ConstraintLayout constraintLayout = (ConstraintLayout) recentFavoritesRowBinding.icon;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "container");
        this.container = constraintLayout;
    }
}
