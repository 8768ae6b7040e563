/*
 * Holds a subscription row's views, taken from a CardBinding when the holder is built. Most
 * binding fields are cast to a concrete widget type (text views, a checkbox, a ConstraintLayout).
 * If the layout declares a different widget for one of them, construction fails with a
 * ClassCastException.
 */
package app.ui.adapters;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding3.CardBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SubscriptionItemViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView idValue;
    public final AppCompatTextView badgeNumberValue;
    public final AppCompatTextView nameValue;
    /**
     * Exposed so the adapter can read and set the row's checked state.
     */
    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout itemLayout;

    public SubscriptionItemViewHolder(CardBinding binding) {
        super(binding.getRoot());
        idValue = (AppCompatTextView) binding.tagText;
        badgeNumberValue = binding.titleView;
        nameValue = (AppCompatTextView) binding.guideline;
        checkBox = (AppCompatCheckBox) binding.primaryButton;
        itemLayout = (ConstraintLayout) binding.iconView;
    }
}
