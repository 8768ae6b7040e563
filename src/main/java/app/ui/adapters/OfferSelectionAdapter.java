/*
 * Shows a list of service offers in a RecyclerView, one row per offer, with name, description,
 * formatted price, billing period label, badge, a conditional notice and a select button.
 * onCreateViewHolder inflates the row layout, checks that each child view exists and wraps them in
 * a binding for the view holder. onBindViewHolder then fills those views from the offer at the
 * given position. The offers list and itemClickListener are public fields set from outside. offers
 * must be assigned before the RecyclerView asks for the item count, and each element must be a
 * ServiceProductUiModel because it is cast on bind.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding3.MultiStateTextBinding;
import extensions.ViewExtensions;
import app.ui3.OfferSelectionFragmentRef;
import kotlin.jvm.internal.Intrinsics;
import app.main.CurrencyFormatter;
import app.ui.MultiActionLambda;
import app.charging.uimodel.BillingPeriodicityMap;
import app.charging.uimodel.ServiceProductUiModel;

import com.draririo.ev.msp.domain.models.product.BillingPeriodicity;
import com.draririo.ev.msp.slms.R;

import java.util.List;

public final class OfferSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list read by getItemCount and onBindViewHolder. It has no initial value here, so it must
     * be assigned before the adapter is attached, and whoever replaces it must notify the adapter.
     */
    public List offers;
    public OfferSelectionFragmentRef itemClickListener;

    @Override
    public final int getItemCount() {
        return offers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder returns only OfferSelectionViewHolder,
        // whatever the view type.
        OfferSelectionViewHolder holder = (OfferSelectionViewHolder) viewHolder;
        ServiceProductUiModel offer = (ServiceProductUiModel) this.offers.get(i);

        holder.name.setText(offer.name);
        holder.description.setText(offer.description);

        // The price text comes from the currency formatter, given the name of the price unit's
        // enum constant and the amount.
        String str = CurrencyFormatter.formatCurrency(offer.priceUnit.name(), offer.price);
        String str2 = "";
        BillingPeriodicity periodicity = offer.billingPeriodicity;
        // -1 marks "no resource". If periodicity is null, or the switch map sends it to no case,
        // i2 stays -1 and str2 stays empty, so the row shows no period.
        int i2 = -1;
        if (periodicity != null) {
            // The switch map turns the enum ordinal into a case number from 1 to 4, so these cases
            // do not depend on the enum's declaration order. For example, a value mapped to 3
            // picks the weekly label.
            switch (BillingPeriodicityMap.$SwitchMap$com$total$ev$msp$domain$models$product$BillingPeriodicity[periodicity.ordinal()]) {
                case 1:
                    i2 = R.string.fragment_profile_account_subscription_row_period_month;
                    break;
                case 2:
                    i2 = R.string.fragment_profile_account_subscription_row_period_one_off;
                    break;
                case 3:
                    i2 = R.string.fragment_profile_account_subscription_row_period_week;
                    break;
                case 4:
                    i2 = R.string.fragment_profile_account_subscription_row_period_year;
                    break;
            }
        }
        // Only a real resource id is resolved, through the row's own context.
        if (i2 != -1) {
            str2 = holder.itemView.getContext().getString(i2);
            Intrinsics.checkNotNullExpressionValue(str2, "let(...)");
        }
        holder.price.setText(str);
        holder.periodicity.setText(str2);
        holder.tokenInformation.setText(offer.badgeRes);
        TextView textView = holder.validationRequired;
        boolean z = offer.included;
        // The extra notice is visible exactly when the offer's included flag is true.
        ViewExtensions.setVisible(textView, z);

        // The click action is created on every bind with this adapter and the offer for this
        // position, so the button refers to the row's current offer.
        MultiActionLambda t = new MultiActionLambda(this, 18, offer);
        ViewExtensions.setOnClick(holder.selectButton, t);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_offer_selection, parent, false);
        // i is updated before each lookup, so if a child is missing, the exception at the end
        // names that view's resource.
        int i = R.id.itemViewOfferSelectionBt;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
        if (appCompatButton != null) {
            // The root is cast to ConstraintLayout and passed to the binding twice, once as its
            // root and once as a layout slot.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            i = R.id.itemViewOfferSelectionDescription;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
            if (appCompatTextView != null) {
                i = R.id.itemViewOfferSelectionLeftGuideline;
                // The guidelines are looked up only so that a layout without them fails here.
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, i);
                if (guideline != null) {
                    i = R.id.itemViewOfferSelectionName;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                    if (appCompatTextView2 != null) {
                        i = R.id.itemViewOfferSelectionPrice;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                        if (appCompatTextView3 != null) {
                            i = R.id.itemViewOfferSelectionPricePeriodicity;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                            if (appCompatTextView4 != null) {
                                i = R.id.itemViewOfferSelectionRightGuideline;
                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, i);
                                if (guideline2 != null) {
                                    i = R.id.itemViewOfferSelectionTokenInformation;
                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                                    if (appCompatTextView5 != null) {
                                        i = R.id.itemViewOfferSelectionValidationRequired;
                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                                        if (appCompatTextView6 != null) {
                                            MultiStateTextBinding binding = new MultiStateTextBinding(constraintLayout, appCompatButton, constraintLayout, appCompatTextView, guideline, appCompatTextView2, appCompatTextView3, appCompatTextView4, guideline2, appCompatTextView5, appCompatTextView6);
                                            return new OfferSelectionViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i then holds the id of that missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
