/*
 * Shows a collapsible purchase recap: charge point name, product name, connector label with plug
 * icon, price lines and an idle-fee button. The constructor binds ten child views and registers
 * four click handlers. showDetails fills the views from a PurchaseData. toggleExpanded flips the
 * expanded flag and, with it, the container's visibility and the arrow's direction. showDetails
 * reads the current flag for the arrow, so calling it after a toggle keeps the expanded state.
 */
package com.draririo.ev.msp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.RecapDetailsViewBinding;

import com.draririo.ev.msp.domain.models.product.ProductType;

import kotlin.collections.CollectionsKt;

import com.draririo.ev.msp.domain.models.product.Product;
import com.draririo.ev.msp.slms.R;

import com.draririo.ev.msp.domain.models.ConnectorCode;

import extensions.ViewExtensions;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.host.ScreenActionListener;

import app.charging.uimodel.PurchaseData;

import androidx.viewbinding.ViewBindings;

import viewsupport.RecapClickHandler;

public final class RecapDetailsView extends ConstraintLayout {
    public final RecapDetailsViewBinding viewBinding;
    public ScreenActionListener listener = null;
    /**
     * Starts false; both toggleExpanded and showDetails derive the arrow drawable from it.
     */
    public boolean expanded = false;
    /**
     * The last data passed to showDetails, null until the first call.
     */
    public PurchaseData details = null;

    /**
     * Flips expanded, shows the container only when it is now expanded, and points the arrow up
     * when expanded and down otherwise; two calls restore the first state.
     */
    public static final void toggleExpanded(RecapDetailsView recapDetailsView) {
        boolean nowExpanded = !recapDetailsView.expanded;
        recapDetailsView.expanded = nowExpanded;
        RecapDetailsViewBinding recapDetailsViewBinding = recapDetailsView.viewBinding;
        // Set from the flag just written, so it always equals nowExpanded.
        boolean pointUp = false;
        ViewExtensions.setVisible(recapDetailsViewBinding.container, nowExpanded);
        AppCompatImageView appCompatImageView = recapDetailsViewBinding.arrow;
        if (recapDetailsView.expanded) {
            pointUp = true;
        }
        appCompatImageView.setBackgroundResource(pointUp ? R.drawable.ic_arrow_top : R.drawable.ic_arrow_bottom);
    }

    public final RecapDetailsViewBinding getViewBinding() {
        return this.viewBinding;
    }

    /** The name the payer page calls (PaymentInformationFragment). */
    public final void bind(PurchaseData details) {
        showDetails(details);
    }

    /**
     * details must be non-null, since its evseName is read at once. It is stored first, and every
     * later step reads this.details.
     */
    public final void showDetails(PurchaseData details) {
        this.details = details;
        RecapDetailsViewBinding recapDetailsViewBinding = this.viewBinding;
        recapDetailsViewBinding.evseName.setText(details.evseName);
        // The product chosen heads the recap (the layout's type line); without a product name the line keeps its label.
        if (details.product != null && details.product.name != null) {
            recapDetailsViewBinding.type.setText(details.product.name);
        }
        // Re-applies the arrow from the current flag, so a second showDetails on an expanded view
        // keeps the up arrow.
        recapDetailsViewBinding.arrow.setBackgroundResource(expanded ? R.drawable.ic_arrow_top : R.drawable.ic_arrow_bottom);
        PurchaseData current = this.details;
        if (current != null) {
            ConnectorCode connectorType = current.connectorCode;
            if (connectorType != null) {
                // map the connector type to its label and plug icon
                int labelRes;
                int iconRes;
                // Chooses by enum position: 0 gives type 1, positions 1 and 2 share the type 2
                // label and icon, 3 gives type 3, 4 chademo, 5 combo and 6 type E/F. Any other
                // position throws.
                switch (connectorType.ordinal()) {
                    case 0:
                        labelRes = R.string.connector_type_1;
                        iconRes = R.drawable.ic_plug_type_1;
                        break;
                    case 1:
                    case 2:
                        labelRes = R.string.connector_type_2;
                        iconRes = R.drawable.ic_plug_type_2;
                        break;
                    case 3:
                        labelRes = R.string.connector_type_3;
                        iconRes = R.drawable.ic_plug_type_3;
                        break;
                    case 4:
                        labelRes = R.string.connector_chademo;
                        iconRes = R.drawable.ic_plug_chademo;
                        break;
                    case 5:
                        labelRes = R.string.connector_combo;
                        iconRes = R.drawable.ic_plug_combo;
                        break;
                    case 6:
                        labelRes = R.string.connector_type_e_f;
                        iconRes = R.drawable.ic_plug_type_ef;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The connector label goes into the priceProductValue text, not into type, which
                // holds the product name.
                recapDetailsViewBinding.icon.setBackgroundResource(iconRes);
                recapDetailsViewBinding.priceProductValue.setText(labelRes);
            }
        }
        // Stays empty when there is no product or no price list, so priceDetails is then cleared.
        StringBuilder builder = new StringBuilder();
        PurchaseData purchase = this.details;
        if (purchase != null) {
            Product product = purchase.product;
            if (product != null) {
                List list = product.priceDescriptions;
                if (list != null) {
                    // Reservation products end every description with a line break and then add
                    // the duration line formatted from a string resource: with ["A", "B"] the text
                    // is "A\nB\n" followed by that line. Other products get no trailing break, so
                    // ["A", "B"] gives "A\nB".
                    if (product.type == ProductType.RESERVATION) {
                        Iterator iterator = ((Iterable) list).iterator();
                        while (iterator.hasNext()) {
                            builder.append((String) iterator.next() + "\n");
                        }
                        PurchaseData reservation = this.details;
                        if (reservation != null) {
                            String duration = reservation.reservationDuration;
                            // Skipped when no duration is set, which leaves the text ending in a
                            // line break.
                            if (duration != null) {
                                builder.append(getContext().getString(R.string.fragment_details_evse_reservation_duration, duration));
                            }
                        }
                    } else {
                        // every line but the last one ends with a line break
                        for (String line : (List<String>) list) {
                            // A one-element list such as ["A"] yields just "A".
                            if (!Objects.equals(line, CollectionsKt.last(list))) {
                                line = line + "\n";
                            }
                            builder.append(line);
                        }
                    }
                }
            }
        }
        String text = builder.toString();
        recapDetailsViewBinding.priceDetails.setText(text);
        AppCompatTextView idleFeeButton = recapDetailsViewBinding.idleFeeButton;
        PurchaseData latest = this.details;
        Product product;
        String idleFee;
        // The idle-fee button is shown only when the product has a cost description link; having
        // no product hides it as well.
        if (latest != null && (product = latest.product) != null) {
            idleFee = product.costDescriptionLink;
        } else {
            idleFee = null;
        }
        ViewExtensions.setVisible(idleFeeButton, idleFee != null);
    }

    public final void setListener(ScreenActionListener listener) {
        this.listener = listener;
    }

    public RecapDetailsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_recap_details, this, false);
        addView(inflate);
        // i9 tracks the id of the current lookup, so the final exception names the first view
        // missing from the layout.
        int i9 = R.id.recapDetailsViewArrow;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.recapDetailsViewArrow);
        if (appCompatImageView != null) {
            i9 = R.id.recapDetailsViewContainer;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.recapDetailsViewContainer);
            if (constraintLayout != null) {
                i9 = R.id.recapDetailsViewEvseName;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.recapDetailsViewEvseName);
                if (appCompatTextView != null) {
                    i9 = R.id.recapDetailsViewIcon;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.recapDetailsViewIcon);
                    if (appCompatImageView2 != null) {
                        i9 = R.id.recapDetailsViewIdleFeeButton;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.recapDetailsViewIdleFeeButton);
                        if (appCompatTextView2 != null) {
                            i9 = R.id.recapDetailsViewInfraIcon;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.recapDetailsViewInfraIcon);
                            if (appCompatImageView3 != null) {
                                i9 = R.id.recapDetailsViewPriceDetails;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.recapDetailsViewPriceDetails);
                                if (appCompatTextView3 != null) {
                                    i9 = R.id.recapDetailsViewPriceProductValue;
                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.recapDetailsViewPriceProductValue);
                                    if (appCompatTextView4 != null) {
                                        i9 = R.id.recapDetailsViewType;
                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.recapDetailsViewType);
                                        if (appCompatTextView5 != null) {
                                            i9 = R.id.viewRecapDetailsMainComponent;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.viewRecapDetailsMainComponent);
                                            if (constraintLayout2 != null) {
                                                // Built only after all ten lookups succeed; any null
                                                // lookup jumps to the throw.
                                                RecapDetailsViewBinding recapDetailsViewBinding = new RecapDetailsViewBinding((ConstraintLayout) inflate, appCompatImageView, constraintLayout, appCompatTextView, appCompatImageView2, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, constraintLayout2);
                                                this.viewBinding = recapDetailsViewBinding;
                                                // Four views each get a RecapClickHandler, told
                                                // apart by index 0 to 3: the main component, the
                                                // price details, the arrow and the idle-fee button.
                                                ViewExtensions.setOnClick(constraintLayout2, new RecapClickHandler(this, 0));
                                                ViewExtensions.setOnClick(appCompatTextView3, new RecapClickHandler(this, 1));
                                                ViewExtensions.setOnClick(appCompatImageView, new RecapClickHandler(this, 2));
                                                ViewExtensions.setOnClick(appCompatTextView2, new RecapClickHandler(this, 3));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i9)));
    }
}
