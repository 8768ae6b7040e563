// Written from its callers (ChargeTransactionAdapter builds it from item_row_charge_monitoring_transaction): a charge row's view binding.
package app.binding3;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.views.BannerView;
import com.draririo.ev.msp.views.InteractiveTextView;

/**
 * One instance is made per inflated charge row, so each field points at that row's own views.
 */
public final class ChargeTransactionItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final InteractiveTextView copyCode;
    public final AppCompatButton stopButton;
    public final AppCompatTextView consumptionValue;
    public final AppCompatTextView durationValue;
    public final AppCompatTextView locationName;
    public final AppCompatTextView startDate;
    /**
     * startDate and startDateValue are two distinct text views of the same type. Mixing them up
     * still compiles but puts the text in the wrong one.
     */
    public final AppCompatTextView startDateValue;
    public final BannerView stopChargeFromChargingStation;
    public final AppCompatTextView taxedPriceValue;

    /**
     * Ten positional parameters, six of them AppCompatTextView. A wrong order still compiles and
     * only shows up as texts in the wrong places.
     */
    public ChargeTransactionItemBinding(ConstraintLayout root, InteractiveTextView copyCode, AppCompatButton stopButton, AppCompatTextView consumptionValue, AppCompatTextView durationValue, AppCompatTextView locationName, AppCompatTextView startDate, AppCompatTextView startDateValue, BannerView stopChargeFromChargingStation, AppCompatTextView taxedPriceValue) {
        this.root = root;
        this.copyCode = copyCode;
        this.stopButton = stopButton;
        this.consumptionValue = consumptionValue;
        this.durationValue = durationValue;
        this.locationName = locationName;
        this.startDate = startDate;
        this.startDateValue = startDateValue;
        this.stopChargeFromChargingStation = stopChargeFromChargingStation;
        this.taxedPriceValue = taxedPriceValue;
    }

    /**
     * Narrows the return type from View to ConstraintLayout, which Java allows on an override, so
     * callers get the concrete root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
