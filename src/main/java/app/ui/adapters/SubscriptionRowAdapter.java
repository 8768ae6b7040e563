/*
 * Lists a user's UserContractOffer subscriptions in a RecyclerView. onCreateViewHolder inflates
 * subscriptions_profile_account_row and checks each expected child id in a fixed order. It then
 * builds a SubscriptionRowBinding from the root and twelve of those views. onBindViewHolder fills
 * the id, the badge or an activate button, the borough, name, dates, status and price text. The
 * activate button's click builds a MultiActionLambda with kind 23 and the item, which reaches the
 * constructor's CellClickListener through getListener. Callers replace items and then call
 * notifyItemsChanged to redraw every row.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.WhenMappings;
import app.binding3.SubscriptionRowBinding;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import extensions.ViewExtensions;
import app.ui.CellClickListener;
import app.main.CurrencyFormatter;
import app.models.ContractStatus;
import app.models.UserContractOffer;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.MultiActionLambda;
import androidx.viewbinding.ViewBindings;
import com.draririo.ev.msp.domain.models.product.BillingPeriodicity;
import com.draririo.ev.msp.domain.models.product.Price;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.TagTextView;
import java.util.List;

public final class SubscriptionRowAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Set once at construction and exposed through getListener, so click actions report to the
     * screen that created this adapter.
     */
    public final CellClickListener cellClickListener;

    /**
     * Raw list that callers assign; every element must be a UserContractOffer or onBindViewHolder
     * fails on its cast.
     */
    public List items;

    public SubscriptionRowAdapter(CellClickListener cellClickListener) {
        super();
        this.cellClickListener = cellClickListener;
        // Starts empty, so getItemCount returns 0 until a list is assigned.
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int pos) {
        // Safe only because onCreateViewHolder always returns a SubscriptionViewHolder.
        SubscriptionViewHolder baseViewHolder = (SubscriptionViewHolder) holder;
        final UserContractOffer item = (UserContractOffer) this.items.get(pos);
        baseViewHolder.idText.setText(item.offerId);
        // A non-null tokenSerial shows the badge group with the serial and hides the activate
        // button; a null one does the reverse.
        final String badgeText = item.tokenSerial;
        // stays null when there is no badge, so the activate button is shown instead
        Unit badgeUnit = null;
        AppCompatButton badgeButton = baseViewHolder.activateBadgeButton;
        Group badgeGroup = baseViewHolder.badgeGroup;
        if (badgeText != null) {
            // Unit.INSTANCE serves only as a marker that the badge branch ran, which the next
            // check reads.
            Unit category2 = Unit.INSTANCE;
            ViewExtensions.setVisible(badgeGroup, true);
            ViewExtensions.setVisible(badgeButton, false);
            baseViewHolder.badgeText.setText(badgeText);
            badgeUnit = category2;
        }
        if (badgeUnit == null) {
            ViewExtensions.setVisible(badgeGroup, false);
            ViewExtensions.setVisible(badgeButton, true);
            // Kind 23 selects the activate-badge action, and the item is passed so the handler
            // knows which subscription was tapped.
            MultiActionLambda clickAction = new MultiActionLambda(this, 23, item);
            ViewExtensions.setOnClick(badgeButton, clickAction);
        }
        Group boroughGroup = baseViewHolder.boroughGroup;
        String boroughText = item.borough;
        // The same marker pattern as the badge: a null borough stays null through the else branch,
        // so the next check hides the group.
        if (boroughText != null) {
            ViewExtensions.setVisible(boroughGroup, true);
            baseViewHolder.boroughText.setText(boroughText);
        } else {
            boroughText = null;
        }
        if (boroughText == null) {
            ViewExtensions.setVisible(boroughGroup, false);
        }
        String name = item.name;
        baseViewHolder.nameText.setText(name);
        String dataString = item.creationDate;
        baseViewHolder.subscriptionText.setText(dataString);
        String endDate = item.endDate;
        // The end-date group shows only when an end date exists. The text is set in either case,
        // so a recycled row's old date does not stay behind.
        ViewExtensions.setVisible(baseViewHolder.endDateGroup, endDate != null);
        baseViewHolder.endDateText.setText(endDate);
        ContractStatus contractStatus = item.status;
        int category;
        // The status string is chosen by the enum's ordinal, so ordinals 0 to 5 map in constant
        // order; for example ordinal 3 gives the suspended string. Any other ordinal gives -1.
        switch (contractStatus.ordinal()) {
            case 0:
                category = R.string.fragment_profile_account_subscription_row_status_active;
                break;
            case 1:
                category = R.string.fragment_profile_account_subscription_row_status_pending;
                break;
            case 2:
                category = R.string.fragment_profile_account_subscription_row_status_inactive;
                break;
            case 3:
                category = R.string.fragment_profile_account_subscription_row_status_suspended;
                break;
            case 4:
                category = R.string.fragment_profile_account_subscription_row_status_expired;
                break;
            case 5:
                category = R.string.fragment_profile_account_subscription_row_status_unpaid;
                break;
            default:
                category = -1;
                break;
        }
        // Holds the period suffix for the price; it stays empty unless a periodicity maps to a
        // string.
        String price2 = "";
        TextView tv = baseViewHolder.statusText;
        // The -1 sentinel clears the text instead of calling setText(int), which needs a real
        // resource id.
        if (category == -1) {
            tv.setText("");
        } else {
            tv.setText(category);
        }
        // With no price the price text is cleared, so a recycled row does not keep the previous
        // row's price.
        Price price = item.price;
        if (price != null) {
            // A null transformedAmount is shown as 0.
            Float amount = price.transformedAmount;
            float temp4 = amount != null ? amount.floatValue() : 0.0f;
            BillingPeriodicity category3 = item.billingPeriodicity;
            int periodText;
            if (category3 == null) {
                periodText = -1;
            } else {
                // WhenMappings turns the periodicity ordinal into case numbers 1 to 4. A null
                // periodicity or any unmapped value gives -1, which leaves the suffix empty.
                switch (WhenMappings.$SwitchMap$com$total$ev$msp$domain$models$product$BillingPeriodicity[category3.ordinal()]) {
                    case 1:
                        periodText = R.string.fragment_profile_account_subscription_row_period_month;
                        break;
                    case 2:
                        periodText = R.string.fragment_profile_account_subscription_row_period_one_off;
                        break;
                    case 3:
                        periodText = R.string.fragment_profile_account_subscription_row_period_week;
                        break;
                    case 4:
                        periodText = R.string.fragment_profile_account_subscription_row_period_year;
                        break;
                    default:
                        periodText = -1;
                        break;
                }
            }
            if (periodText != -1) {
                price2 = baseViewHolder.itemView.getContext().getString(periodText);
            }
            // The currency enum's constant name is what the formatter receives.
            String currency = price.currency.name();
            // Builds the formatted amount, one space, then the suffix. With no periodicity the
            // text ends in that space.
            String amount2 = CurrencyFormatter.formatCurrency(currency, temp4) + " " + price2;
            baseViewHolder.priceText.setText(amount2);
        } else {
            baseViewHolder.priceText.setText("");
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // Not attached to the parent here, because RecyclerView attaches the row itself.
        View viewInflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subscriptions_profile_account_row, parent, false);
        int i;
        // the first view that is not found decides the id in the exception below
        missingId:
        {
            // Every id is required, including labels, separators and guidelines that are not kept
            // in the binding. The first one that is missing ends the block with i still holding
            // its id.
            i = R.id.fragmentProfileAccountSubscriptionsActivateBadgeBt;
            AppCompatButton activateBadgeButton = (AppCompatButton) ViewBindings.findChildViewById(viewInflate, i);
            if (activateBadgeButton == null) {
                break missingId;
            }
            i = R.id.fragmentProfileAccountSubscriptionsBadgeGp;
            Group badgeGroup = (Group) ViewBindings.findChildViewById(viewInflate, i);
            if (badgeGroup == null) {
                break missingId;
            }
            i = R.id.fragmentProfileAccountSubscriptionsBoroughGp;
            Group boroughGroup = (Group) ViewBindings.findChildViewById(viewInflate, i);
            if (boroughGroup == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowActivatedBadge;
            if ((TagTextView) ViewBindings.findChildViewById(viewInflate, i) == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowBadgeLabelTv;
            if ((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i) == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowBadgeSeparator;
            if (ViewBindings.findChildViewById(viewInflate, i) == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowBadgeTv;
            TextView badgeText = (TextView) ViewBindings.findChildViewById(viewInflate, i);
            if (badgeText == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowBoroughLabelTv;
            if ((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i) == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowBoroughSeparator;
            if (ViewBindings.findChildViewById(viewInflate, i) == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowBoroughTv;
            TextView boroughText = (TextView) ViewBindings.findChildViewById(viewInflate, i);
            if (boroughText == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowEndDateSeparator;
            if (ViewBindings.findChildViewById(viewInflate, i) == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowIdLabelTv;
            if ((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i) == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowIdSeparator;
            if (ViewBindings.findChildViewById(viewInflate, i) == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowIdTv;
            TextView idText = (TextView) ViewBindings.findChildViewById(viewInflate, i);
            if (idText == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowLeftGuideline;
            if ((Guideline) ViewBindings.findChildViewById(viewInflate, i) == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowNameTv;
            AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i);
            if (nameText == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowPriceLabelTv;
            if ((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i) == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowPriceTv;
            TextView priceText = (TextView) ViewBindings.findChildViewById(viewInflate, i);
            if (priceText == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowRightGuideline;
            if ((Guideline) ViewBindings.findChildViewById(viewInflate, i) == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowStartDateSeparator;
            if (ViewBindings.findChildViewById(viewInflate, i) == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowStatusLabelTv;
            if ((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i) == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowStatusSeparator;
            if (ViewBindings.findChildViewById(viewInflate, i) == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowStatusTv;
            TextView statusText = (TextView) ViewBindings.findChildViewById(viewInflate, i);
            if (statusText == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowSubscriptionEndDateGP;
            Group endDateGroup = (Group) ViewBindings.findChildViewById(viewInflate, i);
            if (endDateGroup == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowSubscriptionEndDateLabelTv;
            if ((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i) == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowSubscriptionEndDateTv;
            AppCompatTextView endDateText = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i);
            if (endDateText == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowSubscriptionLabelTv;
            if ((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i) == null) {
                break missingId;
            }
            i = R.id.subscriptionsProfileAccountRowSubscriptionTv;
            AppCompatTextView subscriptionText = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i);
            if (subscriptionText == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws.
            SubscriptionRowBinding binding = new SubscriptionRowBinding((ConstraintLayout) viewInflate,
                    activateBadgeButton, badgeGroup, boroughGroup, badgeText, boroughText,
                    idText, nameText, priceText, statusText, endDateGroup,
                    endDateText, subscriptionText);
            SubscriptionViewHolder subscriptionViewHolder = new SubscriptionViewHolder(binding);
            return subscriptionViewHolder;
        }
        // Reached only by a break, so i names the first view that was not found.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Written from its caller (app/binding/SubscriptionsEventHandler): the rows are redrawn after the list was replaced.
    public final void notifyItemsChanged(int count) {
        // The count is ignored; the whole data set is marked changed, so every visible row is
        // bound again.
        notifyDataSetChanged();
    }

    // Written from its caller (MultiActionLambda kind 23 reads the adapter's listener): the screen the rows report to.
    public final CellClickListener getListener() {
        return cellClickListener;
    }
}
