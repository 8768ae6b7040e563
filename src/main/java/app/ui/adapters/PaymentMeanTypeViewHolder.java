/*
 * A row holder whose title and icon fields start out null and are filled in by the adapter right
 * after construction.
 */
package app.ui.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PaymentMeanTypeViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView titleView;
    public AppCompatImageView iconView;

    public PaymentMeanTypeViewHolder(View itemView) {
        super(itemView);
    }
}
