/*
 * Displays connectors as expandable rows, each entry in connectors being a Pair of a Connector and
 * its list of Product. Binding maps the connector type to a label and plug icon, flags rows with
 * no products, and picks background and arrow from the connector's expanded flag. An expanded row
 * picks the first reservation and the first charge product, builds their description text, wires
 * the booking, charge and idle-fee actions and resizes its container with a 200 ms animation; a
 * collapsed row hides those parts and animates too. The settings and bookingEnabled given at
 * construction decide which actions show and which are enabled.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding3.EmployerHostingBinding2;
import app.charging.uimodel.ChargeReservationSettingsUiModel;
import app.charging.uimodel.StatusColor;
import app.charging.uimodel.TagTextState;
import app.domain.Connector;
import app.domain.ConnectorCode;
import app.domain.product.ProductType;
import app.ui.MultiActionLambda;
import app.main.SingleLiveEvent;
import app.main.ViewResizeAnimation;
import app.ui.base.BaseAdapter;
import app.ui.base.BaseViewHolder;
import app.util.ViewUtils;

import com.draririo.ev.msp.domain.models.product.Product;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.TagTextView;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class ConnectorsAdapter extends BaseAdapter {
    /**
     * Read on every bind for whether reservation is enabled, whether actions are hidden, the
     * reservation duration text and whether booking is available.
     */
    public final ChargeReservationSettingsUiModel chargeReservationSettings;
    /**
     * Enables the charge button, and together with the settings' bookingAvailable the booking
     * button, on every row.
     */
    public final boolean bookingEnabled;
    /**
     * Entries are Pair values of Connector and List of Product; the list starts empty and
     * getItemCount reads it directly, so a replacement only appears after the adapter is notified.
     */
    public List connectors;
    public final SingleLiveEvent rowStateTracker;

    public ConnectorsAdapter(ChargeReservationSettingsUiModel chargeReservationSettings, boolean bookingEnabled) {
        super();
        this.chargeReservationSettings = chargeReservationSettings;
        this.bookingEnabled = bookingEnabled;
        connectors = Collections.emptyList();
        rowStateTracker = new SingleLiveEvent();
    }

    @Override
    public final int getItemCount() {
        // Every entry becomes a row; there is no cap on the count.
        return connectors.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        ConnectorRowHolder rowHolder = (ConnectorRowHolder) holder;
        // Each entry is cast to Pair; its first value is the Connector and its second the product
        // list, and an entry of another type fails here with ClassCastException.
        Pair pair = (Pair) connectors.get(position);
        ConnectorCode type = ((Connector) pair.getFirst()).type;
        int labelRes;
        int iconRes;
        // Ordinals 1 and 2 share the type 2 label and icon; any ordinal past 6 throws
        // NoWhenBranchMatchedException, so a new ConnectorCode constant needs a case here before
        // it is bound.
        switch (type.ordinal()) {
            case 0:
                labelRes = R.string.connector_type_1;
                iconRes = R.drawable.ic_plug_type_1_available;
                break;
            case 1:
            case 2:
                labelRes = R.string.connector_type_2;
                iconRes = R.drawable.ic_plug_type_2_available;
                break;
            case 3:
                labelRes = R.string.connector_type_3;
                iconRes = R.drawable.ic_plug_type_3_available;
                break;
            case 4:
                labelRes = R.string.connector_chademo;
                iconRes = R.drawable.ic_plug_chademo_available;
                break;
            case 5:
                labelRes = R.string.connector_combo;
                iconRes = R.drawable.ic_plug_combo_available;
                break;
            case 6:
                labelRes = R.string.connector_type_e_f;
                iconRes = R.drawable.ic_plug_type_ef_available;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        rowHolder.connectorIcon.setBackgroundResource(iconRes);
        rowHolder.typeLabel.setText(labelRes);
        // The tag text and grey colour are reset on each bind, but the tag itself only shows when
        // the connector has no products.
        TagTextState tagState = new TagTextState(R.string.transaction_status_model_unknown, StatusColor.GreyNoProduct, null, 12);
        TagTextView unavailableTag = rowHolder.unavailableProductTag;
        unavailableTag.setTagTextType(tagState);
        List products = (List) pair.getSecond();
        // An empty product list shows the unavailable tag; a non-empty one hides it again on
        // recycled rows.
        ViewUtils.setVisible(unavailableTag, products.isEmpty());
        Connector connector = (Connector) pair.getFirst();
        // The expanded flag picks both the highlighted tile background and the up arrow; a
        // collapsed row gets the plain background and the down arrow.
        int backgroundRes = connector.expanded ? R.drawable.bg_connector_item_tile_view_selected : R.drawable.bg_connector_item_tile_view;
        View itemView = rowHolder.itemView;
        itemView.setBackgroundResource(backgroundRes);
        int arrowRes = connector.expanded ? R.drawable.ic_arrow_top : R.drawable.ic_arrow_bottom;
        rowHolder.arrowIcon.setBackgroundResource(arrowRes);
        boolean expanded = connector.expanded;
        // The row's views are taken into locals once, as both the expanded and collapsed branches
        // and the final enabled-state step use them.
        AppCompatButton bookingButton = rowHolder.bookingButton;
        ChargeReservationSettingsUiModel settings = this.chargeReservationSettings;
        ConstraintLayout layout = rowHolder.rowContainer;
        AppCompatTextView idleFeeButton = rowHolder.idleFeeButton;
        Group chargeGroup = rowHolder.chargeGroup;
        Group bookingGroup = rowHolder.bookingGroup;
        AppCompatTextView explanations = rowHolder.unavailableProductExplanations;
        View separator = rowHolder.priceSeparator;
        AppCompatButton chargeButton = rowHolder.chargeButton;
        if (expanded) {
            Product reservationProduct = null;
            // Only the first product of each type is used; later ones of the same type are
            // ignored, and a missing type leaves the variable null.
            for (Object item : products) {
                if (((Product) item).type == ProductType.RESERVATION) {
                    reservationProduct = (Product) item;
                    break;
                }
            }
            Product chargeProduct = null;
            for (Object item : products) {
                if (((Product) item).type == ProductType.CHARGE) {
                    chargeProduct = (Product) item;
                    break;
                }
            }
            ViewUtils.setVisible(separator, true);
            // The explanation text only shows when the connector has no products at all.
            ViewUtils.setVisible(explanations, products.isEmpty());
            Context context = itemView.getContext();
            boolean reservationEnabled = settings.reservationEnabled;
            boolean hideActions = settings.hideActions;
            // Booking shows only with all three at once: reservation enabled in the settings, a
            // reservation product on this connector, and actions not hidden.
            ViewUtils.setVisible(bookingGroup, reservationEnabled && reservationProduct != null && !hideActions);
            StringBuilder bookingText = new StringBuilder();
            List reservationLines;
            if (reservationProduct != null) {
                reservationLines = reservationProduct.descriptions;
            } else {
                reservationLines = null;
            }
            // Each reservation line is followed by a line break, and the no-information text takes
            // their place when there are none; lines A and B with a duration set give "A\nB\n"
            // followed by the formatted duration string.
            if (reservationLines != null && !reservationLines.isEmpty()) {
                for (Object line : reservationLines) {
                    bookingText.append((String) line + "\n");
                }
            } else {
                bookingText.append(context.getString(R.string.no_information_for_product) + "\n");
            }
            // The duration text comes from the settings, so every expanded row shows the same
            // duration.
            String duration = settings.reservationDuration;
            // With no duration the booking text ends on the trailing line break of its last line.
            if (duration != null) {
                bookingText.append(context.getString(R.string.fragment_details_evse_reservation_duration, duration));
            }
            rowHolder.bookingValue.setText(bookingText.toString());
            // The reservation product passed here can be null when the connector has none; the
            // booking group is hidden in that case.
            ViewUtils.setOnClick(bookingButton, new ProductButtonAction(reservationProduct, this, connector, 0));
            Context chargeContext = itemView.getContext();
            // The charge price block shows whenever a charge product exists, but its button also
            // needs actions not hidden.
            ViewUtils.setVisible(chargeGroup, chargeProduct != null);
            ViewUtils.setVisible(chargeButton, !hideActions && chargeProduct != null);
            String idleFee;
            if (chargeProduct != null) {
                idleFee = chargeProduct.idleFee;
            } else {
                idleFee = null;
            }
            // Hidden when the charge product is missing or its idle fee is null or empty.
            ViewUtils.setVisible(idleFeeButton, !(idleFee == null || idleFee.length() == 0));
            List chargeLines;
            if (chargeProduct != null) {
                chargeLines = chargeProduct.descriptions;
            } else {
                chargeLines = null;
            }
            TextView chargeValue = rowHolder.chargeValue;
            if (chargeLines != null && !chargeLines.isEmpty()) {
                StringBuilder chargeText = new StringBuilder();
                // Unlike the booking text, the charge text gets no trailing break: lines A, B and
                // C become "A\nB\nC".
                for (String line : (List<String>) chargeLines) {
                    // Every line but the last one ends with a line break
                    if (!Objects.equals(line, chargeLines.get(chargeLines.size() - 1))) {
                        line = line + "\n";
                    }
                    chargeText.append(line);
                }
                chargeValue.setText(chargeText.toString());
            } else {
                // Missing or empty charge descriptions show just the no-information text, without
                // a line break.
                chargeValue.setText(chargeContext.getString(R.string.no_information_for_product));
            }
            // The charge product may be null here as well; the button is hidden in that case.
            ViewUtils.setOnClick(chargeButton, new ProductButtonAction(chargeProduct, this, connector, 1));
            // The idle-fee action receives the charge product, which may be null, though the
            // idle-fee button is hidden then.
            ViewUtils.setOnClick(idleFeeButton, new MultiActionLambda(chargeProduct, 13, this));
            // The container is measured at its current width to get the height it needs, then
            // given layout height 1 and made visible, and a 200 ms ViewResizeAnimation is started
            // with that measured height.
            layout.measure(View.MeasureSpec.makeMeasureSpec(layout.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(layout.getWidth(), View.MeasureSpec.AT_MOST));
            int measuredHeight = layout.getMeasuredHeight();
            layout.getLayoutParams().height = 1;
            layout.setVisibility(View.VISIBLE);
            Animation animation = new ViewResizeAnimation(layout, measuredHeight, 1);
            animation.setDuration(200L);
            layout.startAnimation(animation);
        } else {
            // Every expanded-only view is hidden before the container animation starts, so a
            // recycled expanded row shows none of them once collapsed.
            ViewUtils.setVisible(bookingGroup, false);
            ViewUtils.setVisible(chargeButton, false);
            ViewUtils.setVisible(chargeGroup, false);
            ViewUtils.setVisible(separator, false);
            ViewUtils.setVisible(explanations, false);
            ViewUtils.setVisible(idleFeeButton, false);
            // The container's last measured height is passed to the resize animation here rather
            // than a fresh measure.
            int measuredHeight = layout.getMeasuredHeight();
            Animation animation = new ViewResizeAnimation(layout, measuredHeight, 0);
            animation.setDuration(200L);
            layout.startAnimation(animation);
        }
        // These run for expanded and collapsed rows alike, so a recycled button never keeps the
        // previous row's enabled state.
        boolean enabled = this.bookingEnabled;
        ViewUtils.setEnabledState(chargeButton, enabled);
        ViewUtils.setEnabledState(bookingButton, enabled && settings.bookingAvailable);
        // The row tap gets the pair and this bind's position; being reset on each bind keeps it in
        // step with recycled rows.
        ViewUtils.setOnClick(itemView, new ConnectorRowClickAction(pair, this, position, 0));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        // Every child view is looked up in a fixed order with id set just before each lookup, so
        // the exception below names the first view the connectors_list_row layout lacks; all must
        // be present for a holder to be built.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.connectors_list_row, parent, false);
        int id = R.id.connectorListRowArrow;
        AppCompatImageView arrowView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.connectorListRowArrow);
        if (arrowView != null) {
            id = R.id.connectorListRowBookingGroup;
            Group bookingGroup = (Group) ViewBindings.findChildViewById(view, R.id.connectorListRowBookingGroup);
            if (bookingGroup != null) {
                id = R.id.connectorListRowChargeGroup;
                Group chargeGroup = (Group) ViewBindings.findChildViewById(view, R.id.connectorListRowChargeGroup);
                if (chargeGroup != null) {
                    id = R.id.connectorListRowContainer;
                    ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.connectorListRowContainer);
                    if (container != null) {
                        id = R.id.connectorListRowIcon;
                        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.connectorListRowIcon);
                        if (iconView != null) {
                            id = R.id.connectorListRowIdleFeeButton;
                            AppCompatTextView idleFeeView = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                    R.id.connectorListRowIdleFeeButton);
                            if (idleFeeView != null) {
                                id = R.id.connectorListRowPriceBookingButton;
                                AppCompatButton bookingButton = (AppCompatButton) ViewBindings.findChildViewById(view,
                                        R.id.connectorListRowPriceBookingButton);
                                if (bookingButton != null) {
                                    id = R.id.connectorListRowPriceBookingTitle;
                                    AppCompatTextView bookingTitle = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                            R.id.connectorListRowPriceBookingTitle);
                                    if (bookingTitle != null) {
                                        id = R.id.connectorListRowPriceBookingValue;
                                        AppCompatTextView bookingValue = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                R.id.connectorListRowPriceBookingValue);
                                        if (bookingValue != null) {
                                            id = R.id.connectorListRowPriceChargeButton;
                                            AppCompatButton chargeButton = (AppCompatButton) ViewBindings.findChildViewById(view,
                                                    R.id.connectorListRowPriceChargeButton);
                                            if (chargeButton != null) {
                                                id = R.id.connectorListRowPriceChargeTitle;
                                                AppCompatTextView chargeTitle = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                        R.id.connectorListRowPriceChargeTitle);
                                                if (chargeTitle != null) {
                                                    id = R.id.connectorListRowPriceChargeValue;
                                                    AppCompatTextView chargeValue = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                            R.id.connectorListRowPriceChargeValue);
                                                    if (chargeValue != null) {
                                                        id = R.id.connectorListRowPriceSeparator;
                                                        View separator = ViewBindings.findChildViewById(view,
                                                                R.id.connectorListRowPriceSeparator);
                                                        if (separator != null) {
                                                            id = R.id.connectorListRowType;
                                                            AppCompatTextView typeView = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                    R.id.connectorListRowType);
                                                            if (typeView != null) {
                                                                id = R.id.connectorListRowUnavailableProduct;
                                                                TagTextView unavailableProduct = (TagTextView) ViewBindings.findChildViewById(view,
                                                                        R.id.connectorListRowUnavailableProduct);
                                                                if (unavailableProduct != null) {
                                                                    id = R.id.connectorListRowUnavailableProductExplanations;
                                                                    AppCompatTextView explanations = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                            R.id.connectorListRowUnavailableProductExplanations);
                                                                    if (explanations != null) {
                                                                        // The root view is cast to ConstraintLayout, and the
                                                                        // two title views are checked and passed to the
                                                                        // binding though the holder does not keep them.
                                                                        EmployerHostingBinding2 rowBinding = new EmployerHostingBinding2((ConstraintLayout) view,
                                                                                arrowView, bookingGroup, chargeGroup, container, iconView,
                                                                                idleFeeView, bookingButton, bookingTitle, bookingValue, chargeButton,
                                                                                chargeTitle, chargeValue, separator, typeView, unavailableProduct,
                                                                                explanations);
                                                                        return new ConnectorRowHolder(rowBinding);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
