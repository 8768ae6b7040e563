// Written from its callers (PaymentMeansAdapter builds it from a PaymentMeanRowBinding and binds a payment mean into its views:
// section title, default badge, type label/description/icon, alias, validity status and the row's menu button).
package app.ui.adapters;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.PaymentMeanRowBinding;

/**
 * Holds the nine views of a payment-mean row so that rebinding a recycled row reads fields instead
 * of searching the view tree.
 */
public final class PaymentMeanViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final AppCompatTextView defaultLabel;
    public final AppCompatImageView iconView;
    public final TextView descriptionView;
    public final TextView labelView;
    public final TextView statusView;
    public final TextView statusLabelView;
    public final TextView aliasView;
    public final AppCompatImageButton menuButton;

    public PaymentMeanViewHolder(PaymentMeanRowBinding binding) {
        // getRoot() becomes itemView; every view below comes from that one inflated row.
        super(binding.getRoot());
        titleView = binding.rowTitle;
        // defaultLabel is the binding's paymentTitle view, the default badge, not the payment
        // mean's name.
        defaultLabel = binding.paymentTitle;
        iconView = binding.icon;
        descriptionView = binding.paymentDescription;
        // The names cross over: labelView holds aliasLabel while aliasView holds aliasValue, and
        // statusView holds statusValue while statusLabelView holds statusLabel.
        labelView = binding.aliasLabel;
        aliasView = binding.aliasValue;
        statusView = binding.statusValue;
        statusLabelView = binding.statusLabel;
        menuButton = binding.menuButton;
    }
}
