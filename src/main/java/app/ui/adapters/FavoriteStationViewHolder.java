/*
 * Holds the views of a favorite-station row, taken once from a MultiStateTextBinding when the
 * holder is built. Several binding fields are cast to concrete widget types (AppCompatTextView,
 * TagTextView, AppCompatImageView, Group). If the layout declares a different widget for one of
 * them, construction fails with a ClassCastException.
 */
package app.ui.adapters;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import app.binding3.MultiStateTextBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draririo.ev.msp.views.TagTextView;

public final class FavoriteStationViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView nameView;
    public final AppCompatTextView addressView;
    public final TagTextView availableView;
    public final TagTextView powerView;
    public final AppCompatImageView iconView;
    public final AppCompatImageView buttonView;
    /**
     * A ConstraintLayout Group, so the visibility of all the views it references can be switched
     * with one call.
     */
    public final Group itemGroup;

    public FavoriteStationViewHolder(MultiStateTextBinding binding) {
        super(binding.root);
        nameView = (AppCompatTextView) binding.subText;
        addressView = binding.label;
        availableView = (TagTextView) binding.tagView;
        powerView = (TagTextView) binding.secondTagView;
        iconView = (AppCompatImageView) binding.iconThree;
        buttonView = (AppCompatImageView) binding.iconOne;
        itemGroup = (Group) binding.summaryGroup;
    }
}
