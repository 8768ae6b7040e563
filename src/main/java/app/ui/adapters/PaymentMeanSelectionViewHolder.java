// Written from its caller (PaymentMeanSelectionAdapter): the row holder with the views the adapter fills.
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the other holders, it looks up no views itself: every field starts null and stays null
 * until the adapter assigns it.
 */
public final class PaymentMeanSelectionViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView aliasLabelView;
    public TextView aliasView;
    public TextView statusView;
    public TextView statusLabelView;
    public TextView defaultView;
    public AppCompatImageView imageView;
    /**
     * The row's root layout, whose clicks report the same payment mean type as the row's own
     * clicks.
     */
    public ConstraintLayout rootLayout;

    public PaymentMeanSelectionViewHolder(View itemView) {
        super(itemView);
    }
}
