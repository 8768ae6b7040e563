/*
 * Shows a list of charge transactions in a RecyclerView, one row per element of transactions.
 * onCreateViewHolder inflates the row layout, checks each required child view in a fixed order and
 * wraps the found views in a binding and holder, failing with the first missing ID.
 * onBindViewHolder copies the transaction's location, start date, duration, price, consumption and
 * order ID into the row, and uses the two flags to choose which of the stop button, copy-code view
 * and stop banner are visible. Tapping the stop button posts a SwipeAction for that row's
 * transaction into the formatter event, and the copy-code view gets a MultiActionLambda bound to
 * the same transaction.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import app.ui.event.SwipeAction;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.binding3.ChargeTransactionItemBinding;
import app.listeners.ChargeMonitoringListener;
import app.main.CurrencyFormatter;
import app.main.SingleLiveEvent;
import app.ui.MultiActionLambda;
import extensions.ViewExtensions;
import com.draririo.ev.msp.domain.models.ChargeTransaction;
import com.draririo.ev.msp.fragments.map.ChargeMonitoringFragment;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.BannerView;
import com.draririo.ev.msp.views.InteractiveTextView;

import java.util.List;

/**
 * Rows read the public fields only when they are bound, so a caller that changes the list or a
 * flag must notify the adapter before rows already on screen show the change.
 */
public final class ChargeTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Its size is the item count and each position indexes into it; it starts as an empty list, so
     * no rows appear until a caller assigns one.
     */
    public List<ChargeTransaction> transactions;
    /**
     * Read in onBindViewHolder to show or hide the copy-code view, not the stop button.
     */
    public boolean showStopButton;
    /**
     * Read in onBindViewHolder: true shows the stop button and hides the stop banner, and false
     * does the reverse.
     */
    public boolean showDetails;
    /**
     * Set from the constructor's fragment argument, so that fragment type must implement
     * ChargeMonitoringListener.
     */
    public final ChargeMonitoringListener listener;
    /**
     * Event the stop button writes a SwipeAction into; it is created once here and shared by every
     * row.
     */
    public final SingleLiveEvent formatter;

    /**
     * Rejects a null fragment before storing it as the listener; transactions starts empty, so
     * getItemCount returns zero until a list is assigned.
     */
    public ChargeTransactionAdapter(ChargeMonitoringFragment copyButtonListener) {
        Intrinsics.checkNotNullParameter(copyButtonListener, "copyButtonListener");
        this.listener = copyButtonListener;
        this.formatter = new SingleLiveEvent();
        this.transactions = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Inflates one row and builds its holder, or throws NullPointerException naming the first
     * required child view the layout lacks.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // The parent is passed only so the root gets layout params that suit it; attachToRoot is
        // false because RecyclerView attaches rows itself.
        View view = from.inflate(R.layout.item_row_charge_monitoring_transaction, parent, false);
        // missingId is set to each ID just before that view is looked up, so when a lookup returns
        // null the exception below names that view. For example, if only the duration value view
        // is absent, the chain stops there and the message ends with the resource name of
        // fragmentPurchaseChargeDurationValue.
        int missingId = R.id.fragmentPurchaseChargeBottomGuideline;
        // Guidelines, captions, separators, the loading text and the location image are only
        // checked for presence; the binding keeps only the root and nine child views.
        if (((Guideline) ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeBottomGuideline)) != null) {
            missingId = R.id.fragmentPurchaseChargeButtonCopyCode;
            InteractiveTextView interactiveTextView = (InteractiveTextView) ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeButtonCopyCode);
            if (interactiveTextView != null) {
                missingId = R.id.fragmentPurchaseChargeButtonStop;
                AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeButtonStop);
                if (button != null) {
                    missingId = R.id.fragmentPurchaseChargeConsumption;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeConsumption)) != null) {
                        missingId = R.id.fragmentPurchaseChargeConsumptionSeperator;
                        if (ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeConsumptionSeperator) != null) {
                            missingId = R.id.fragmentPurchaseChargeConsumptionValue;
                            AppCompatTextView consumptionValueView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeConsumptionValue);
                            if (consumptionValueView != null) {
                                missingId = R.id.fragmentPurchaseChargeDuration;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeDuration)) != null) {
                                    missingId = R.id.fragmentPurchaseChargeDurationSeperator;
                                    if (ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeDurationSeperator) != null) {
                                        missingId = R.id.fragmentPurchaseChargeDurationValue;
                                        AppCompatTextView durationValueView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeDurationValue);
                                        if (durationValueView != null) {
                                            // The inflated root must be a ConstraintLayout, or
                                            // this cast throws ClassCastException.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            missingId = R.id.fragmentPurchaseChargeLeftGuideline;
                                            if (((Guideline) ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeLeftGuideline)) != null) {
                                                missingId = R.id.fragmentPurchaseChargeLoadingTv;
                                                if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeLoadingTv)) != null) {
                                                    missingId = R.id.fragmentPurchaseChargeLocationImage;
                                                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeLocationImage)) != null) {
                                                        missingId = R.id.fragmentPurchaseChargeLocationName;
                                                        AppCompatTextView locationNameView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeLocationName);
                                                        if (locationNameView != null) {
                                                            missingId = R.id.fragmentPurchaseChargeRightGuideline;
                                                            if (((Guideline) ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeRightGuideline)) != null) {
                                                                missingId = R.id.fragmentPurchaseChargeStartDate;
                                                                AppCompatTextView startDateView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeStartDate);
                                                                if (startDateView != null) {
                                                                    missingId = R.id.fragmentPurchaseChargeStartDateSeparator;
                                                                    if (ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeStartDateSeparator) != null) {
                                                                        missingId = R.id.fragmentPurchaseChargeStartDateValue;
                                                                        AppCompatTextView startDateValueView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeStartDateValue);
                                                                        if (startDateValueView != null) {
                                                                            missingId = R.id.fragmentPurchaseChargeStopChargeFromChargingStation;
                                                                            BannerView bannerView = (BannerView) ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeStopChargeFromChargingStation);
                                                                            if (bannerView != null) {
                                                                                missingId = R.id.fragmentPurchaseChargeTaxedPrice;
                                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeTaxedPrice)) != null) {
                                                                                    missingId = R.id.fragmentPurchaseChargeTaxedPriceValue;
                                                                                    AppCompatTextView taxedPriceValueView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeTaxedPriceValue);
                                                                                    if (taxedPriceValueView != null) {
                                                                                        missingId = R.id.fragmentPurchaseChargeTopGuideline;
                                                                                        if (((Guideline) ViewBindings.findChildViewById(view, R.id.fragmentPurchaseChargeTopGuideline)) != null) {
                                                                                            // Reached only when every lookup above succeeded.
                                                                                            ChargeTransactionItemBinding chargeTransactionItemBinding = new ChargeTransactionItemBinding(root, interactiveTextView, button, consumptionValueView, durationValueView, locationNameView, startDateView, startDateValueView, bannerView, taxedPriceValueView);
                                                                                            return new ChargeTransactionViewHolder(chargeTransactionItemBinding);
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
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric ID into a readable
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each text, visibility and listener below is set on every bind, so a recycled row carries
     * nothing over from the transaction it showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChargeTransactionViewHolder viewHolder = (ChargeTransactionViewHolder) holder;
        // The cast holds because onCreateViewHolder only ever returns ChargeTransactionViewHolder.
        ChargeTransaction transaction = this.transactions.get(position);

        View binding1 = viewHolder.itemView;
        Context containerContext = binding1.getContext();
        // The start-date caption is formatted with an empty argument, and the date itself goes
        // into startDateValueView.
        String strInstance = containerContext.getString(R.string.fragment_profile_transactions_history_staring_date, "");
        viewHolder.startDateView.setText(strInstance);
        String locationNameInt = transaction.locationName;
        viewHolder.locationNameView.setText(locationNameInt);
        viewHolder.startDateValueView.setText(transaction.transformedStartDate);
        viewHolder.durationValueView.setText(transaction.duration);
        Float taxedPriceInt = transaction.taxedPrice;
        // A missing taxed price is shown as zero: null becomes 0.0F, which formatCurrency still
        // formats in the transaction's currency.
        float priceFloatX = taxedPriceInt != null ? taxedPriceInt.floatValue() : 0.0F;
        String formattedPrice = CurrencyFormatter.formatCurrency(transaction.currency, priceFloatX);
        viewHolder.taxedPriceValueView.setText(formattedPrice);
        int consumptionIdInt = R.string.fragment_purchase_charge_consumption_value;
        Object consumptionValue = transaction.transformedConsumption;
        // transformedConsumption is passed as the only format argument of the consumption string
        // resource.
        String formattedConsumption = containerContext.getString(consumptionIdInt, consumptionValue);
        viewHolder.consumptionValueView.setText(formattedConsumption);

        // One flag drives the stop button and, inverted, the stop banner, so exactly one of the
        // two is visible.
        boolean isStopEnabled = this.showDetails;
        View stopButtonView = viewHolder.stopButton;
        ViewExtensions.setVisible(stopButtonView, isStopEnabled);
        // The lambda captures the transaction of this bind, and setting it again on every bind
        // replaces the one from the row's earlier use, so a tap always posts the transaction that
        // is currently shown.
        View.OnClickListener binding2 = v -> this.formatter.setValue(new SwipeAction(transaction));
        stopButtonView.setOnClickListener(binding2);

        // A new listener holding this adapter, the constant 12 and the transaction replaces the
        // copy view's previous one on each bind, and the order ID becomes its button title.
        MultiActionLambda containerListener = new MultiActionLambda(this, 12, transaction);
        InteractiveTextView copyCodeView = viewHolder.copyCodeView;
        copyCodeView.setListener(containerListener);
        String orderIdLocal = transaction.orderId;
        copyCodeView.setButtonTitle(orderIdLocal);
        ViewExtensions.setVisible(copyCodeView, this.showStopButton);

        ViewExtensions.setVisible(viewHolder.stopBannerView, !isStopEnabled);
    }
}
