// Written from its callers (FavoriteMenuAdapter builds it from a favorite_menu_row binding and sets its icon and title).
package app.ui.adapters;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.MultiLayoutBinding;

/**
 * Built from the generic MultiLayoutBinding, keeping just the icon and title of a menu row.
 */
public final class FavoriteMenuViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView iconView;
    public final TextView titleView;

    public FavoriteMenuViewHolder(MultiLayoutBinding binding) {
        super(binding.root);
        // The cast means this holder fits only layouts whose mainElement is an AppCompatImageView;
        // any other view throws ClassCastException.
        this.iconView = (AppCompatImageView) binding.mainElement;
        this.titleView = binding.textView;
    }
}
