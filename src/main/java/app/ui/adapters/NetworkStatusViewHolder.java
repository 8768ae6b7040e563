/*
 * Holds the container, label and icon of one tag row for ActivationStatusAdapter. They are taken
 * from a TagTextViewBinding and cast to their concrete AppCompat and ConstraintLayout types.
 */
package app.ui.adapters;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.TagTextViewBinding;

public final class NetworkStatusViewHolder extends RecyclerView.ViewHolder {

    public final ConstraintLayout container;
    public final AppCompatTextView statusLabel;
    public final AppCompatImageView statusIcon;

    public NetworkStatusViewHolder(final TagTextViewBinding binding) {
        super(binding.root);
        // The casts run once when the holder is built, so a layout whose views have other types
        // fails at creation rather than on each bind.
        final ConstraintLayout container = (ConstraintLayout) binding.extraView;
        this.container = container;
        final AppCompatTextView statusLabel = (AppCompatTextView) binding.label;
        this.statusLabel = statusLabel;
        final AppCompatImageView statusIcon = (AppCompatImageView) binding.icon;
        this.statusIcon = statusIcon;
    }
}
