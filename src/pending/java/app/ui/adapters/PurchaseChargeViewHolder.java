/*
 * Keeps direct references to the child views of a ChargeTransactionItemBinding, so binding code
 * can fill in a charge transaction's location, start date, duration, taxed price, consumption,
 * banner, stop button and copy-code text. The binding's root becomes the item view. Each child is
 * null-checked while the holder is built, so a binding missing any one of them throws before the
 * holder exists.
 */
package app.ui.adapters;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding3.ChargeTransactionItemBinding;
import app.camera.lifecycle.Intrinsics;
import com.draririo.ev.msp.views.BannerView;
import com.draririo.ev.msp.views.InteractiveTextView;
import recycler.BaseViewHolder;

public final class PurchaseChargeViewHolder extends BaseViewHolder {
    public final AppCompatTextView consumptionValue;
    public final BannerView chargingStationBanner;
    public final InteractiveTextView copyCodeText;
    public final AppCompatTextView durationValue;
    public final AppCompatTextView locationName;
    public final AppCompatTextView startDateLabel;
    public final AppCompatButton stopButton;
    public final AppCompatTextView startDateValue;
    public final AppCompatTextView taxedPriceValue;

    public PurchaseChargeViewHolder(ChargeTransactionItemBinding chargeTransactionItemBinding) {
        // The root is handed to BaseViewHolder first, because a superclass constructor must run
        // before any field is set.
        super(chargeTransactionItemBinding.root);
        AppCompatTextView locationNameView = chargeTransactionItemBinding.locationName;
        // The string passed to each check is only the name shown in the exception when the view is
        // null; it differs from the field name.
        Intrinsics.checkNotNullExpressionValue(locationNameView, "fragmentPurchaseChargeLocationName");
        this.locationName = locationNameView;
        AppCompatTextView startDateLabelView = chargeTransactionItemBinding.startDateLabel;
        Intrinsics.checkNotNullExpressionValue(startDateLabelView, "fragmentPurchaseChargeStartDate");
        this.startDateLabel = startDateLabelView;
        AppCompatTextView startDateValueView = chargeTransactionItemBinding.startDateValue;
        Intrinsics.checkNotNullExpressionValue(startDateValueView, "fragmentPurchaseChargeStartDateValue");
        this.startDateValue = startDateValueView;
        AppCompatTextView durationValueView = chargeTransactionItemBinding.durationValue;
        Intrinsics.checkNotNullExpressionValue(durationValueView, "fragmentPurchaseChargeDurationValue");
        this.durationValue = durationValueView;
        AppCompatTextView taxedPriceValueView = chargeTransactionItemBinding.taxedPriceValue;
        Intrinsics.checkNotNullExpressionValue(taxedPriceValueView, "fragmentPurchaseChargeTaxedPriceValue");
        this.taxedPriceValue = taxedPriceValueView;
        AppCompatTextView consumptionValueView = chargeTransactionItemBinding.consumptionValue;
        Intrinsics.checkNotNullExpressionValue(consumptionValueView, "fragmentPurchaseChargeConsumptionValue");
        this.consumptionValue = consumptionValueView;
        BannerView bannerView = chargeTransactionItemBinding.chargingStationBanner;
        // The ellipsis character is part of the string literal and is shown as-is if this check
        // fails.
        Intrinsics.checkNotNullExpressionValue(bannerView, "fragmentPurchaseChargeSt\u2026ChargeFromChargingStation");
        this.chargingStationBanner = bannerView;
        AppCompatButton appCompatButton = chargeTransactionItemBinding.stopButton;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "fragmentPurchaseChargeButtonStop");
        // stopButton and copyCodeText keep their own widget types, AppCompatButton and
        // InteractiveTextView, so callers can use those types' methods without a cast.
        this.stopButton = appCompatButton;
        InteractiveTextView interactiveTextView = chargeTransactionItemBinding.copyCodeText;
        Intrinsics.checkNotNullExpressionValue(interactiveTextView, "fragmentPurchaseChargeButtonCopyCode");
        this.copyCodeText = interactiveTextView;
    }
}
