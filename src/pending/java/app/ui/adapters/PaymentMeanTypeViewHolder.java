package app.ui.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.recycler.RecyclerViewHolder;

/**
 * Its fields are assigned by the adapter right after construction, not in the constructor.
 */
public final class PaymentMeanTypeViewHolder extends RecyclerViewHolder {
    public AppCompatTextView titleView;
    public AppCompatImageView iconView;

    public PaymentMeanTypeViewHolder(View itemView) {
        super(itemView);
    }
}
