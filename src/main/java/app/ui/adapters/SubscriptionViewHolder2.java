/*
 * Row holder that only passes its view to RecyclerView.ViewHolder; its public layout, text and
 * image fields are not assigned in the constructor, so they stay null until set from outside.
 */
package app.ui.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class SubscriptionViewHolder2 extends RecyclerView.ViewHolder {
    public ConstraintLayout rootLayout;
    public AppCompatTextView titleText;
    public AppCompatTextView subtitleText;
    public AppCompatTextView numberTitleText;
    public AppCompatTextView numberValueText;
    public AppCompatTextView idValueText;
    public AppCompatTextView nameValueText;
    public AppCompatImageView badgeImage;

    public SubscriptionViewHolder2(View view) {
        super(view);
    }
}
