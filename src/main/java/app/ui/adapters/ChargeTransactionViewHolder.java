// Written from its callers (ChargeTransactionAdapter creates it from a row binding and fills the views it keeps).
package app.ui.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ChargeTransactionItemBinding;

import com.draririo.ev.msp.views.BannerView;
import com.draririo.ev.msp.views.InteractiveTextView;

/**
 * Holds the row's views once, when the row is created, so a recycled row is rebound without
 * searching the view tree again.
 */
public final class ChargeTransactionViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView startDateView;
    public final AppCompatTextView locationNameView;
    public final AppCompatTextView startDateValueView;
    public final AppCompatTextView durationValueView;
    public final AppCompatTextView taxedPriceValueView;
    public final AppCompatTextView consumptionValueView;
    /**
     * Typed as a plain View, so only View methods are available on the stop control.
     */
    public final View stopButton;
    public final InteractiveTextView copyCodeView;
    public final BannerView stopBannerView;

    public ChargeTransactionViewHolder(ChargeTransactionItemBinding binding) {
        // The binding's root becomes itemView, which RecyclerView recycles as one whole row.
        super(binding.root);
        // startDateView and startDateValueView are separate views, taken from the binding's
        // startDate and startDateValue.
        this.startDateView = binding.startDate;
        this.locationNameView = binding.locationName;
        this.startDateValueView = binding.startDateValue;
        this.durationValueView = binding.durationValue;
        this.taxedPriceValueView = binding.taxedPriceValue;
        this.consumptionValueView = binding.consumptionValue;
        this.stopButton = binding.stopButton;
        this.copyCodeView = binding.copyCode;
        // The name differs from the binding's: stopBannerView holds the
        // stopChargeFromChargingStation banner.
        this.stopBannerView = binding.stopChargeFromChargingStation;
    }
}
