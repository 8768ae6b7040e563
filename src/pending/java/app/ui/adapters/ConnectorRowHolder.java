/*
 * Caches every view of one connector row from its binding so ConnectorsAdapter can toggle the
 * booking and charge sections, swap the icon, arrow and background, and animate the container on
 * each bind without repeated lookups.
 */
package app.ui.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.binding3.EmployerHostingBinding2;
import app.ui.base.BaseViewHolder;

import com.draririo.ev.msp.views.TagTextView;

public final class ConnectorRowHolder extends BaseViewHolder {
    public final AppCompatTextView typeLabel;
    /**
     * Shown by the adapter only when the connector has no products.
     */
    public final TagTextView unavailableProductTag;
    public final AppCompatTextView unavailableProductExplanations;
    public final AppCompatImageView connectorIcon;
    public final AppCompatImageView arrowIcon;
    /**
     * A text view, not a button, though the adapter attaches a click action to it and shows it
     * only when the charge product has an idle fee.
     */
    public final AppCompatTextView idleFeeButton;
    public final AppCompatTextView chargeValue;
    public final AppCompatTextView bookingValue;
    /**
     * These two groups switch the booking and charge price blocks on and off as units.
     */
    public final Group bookingGroup;
    public final Group chargeGroup;
    public final AppCompatButton chargeButton;
    public final AppCompatButton bookingButton;
    public final View priceSeparator;
    /**
     * The part whose height ConnectorsAdapter measures and animates when the row expands or
     * collapses.
     */
    public final ConstraintLayout rowContainer;

    public ConnectorRowHolder(EmployerHostingBinding2 rowBinding) {
        super(rowBinding.rootView);
        typeLabel = rowBinding.connectorListRowType;
        unavailableProductTag = (TagTextView) rowBinding.connectorListRowUnavailableProduct;
        unavailableProductExplanations = rowBinding.connectorListRowUnavailableProductExplanations;
        connectorIcon = (AppCompatImageView) rowBinding.connectorListRowIcon;
        arrowIcon = (AppCompatImageView) rowBinding.connectorListRowArrow;
        idleFeeButton = rowBinding.connectorListRowIdleFeeButton;
        chargeValue = rowBinding.connectorListRowPriceChargeValue;
        bookingValue = rowBinding.connectorListRowPriceBookingValue;
        bookingGroup = (Group) rowBinding.connectorListRowBookingGroup;
        chargeGroup = (Group) rowBinding.connectorListRowChargeGroup;
        chargeButton = (AppCompatButton) rowBinding.connectorListRowPriceChargeButton;
        bookingButton = rowBinding.connectorListRowPriceBookingButton;
        priceSeparator = rowBinding.connectorListRowPriceSeparator;
        rowContainer = (ConstraintLayout) rowBinding.connectorListRowContainer;
    }
}
