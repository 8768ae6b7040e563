// Written from its callers (app/ui/adapters/SubscriptionRowAdapter builds it; SubscriptionViewHolder reads its views): view binding
// of subscriptions_profile_account_row.
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * A plain one-to-one binding of thirteen views: every constructor argument lands in exactly one
 * final field, with no aliases.
 */
public final class SubscriptionRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton fragmentProfileAccountSubscriptionsActivateBadgeBt;
    public final Group fragmentProfileAccountSubscriptionsBadgeGp;
    public final Group fragmentProfileAccountSubscriptionsBoroughGp;
    /**
     * Five text fields are typed as plain TextView and three as AppCompatTextView, so readers get
     * only TextView methods on these five unless they cast.
     */
    public final TextView subscriptionsProfileAccountRowBadgeTv;
    public final TextView subscriptionsProfileAccountRowBoroughTv;
    public final TextView subscriptionsProfileAccountRowIdTv;
    public final AppCompatTextView subscriptionsProfileAccountRowNameTv;
    public final TextView subscriptionsProfileAccountRowPriceTv;
    public final TextView subscriptionsProfileAccountRowStatusTv;
    public final Group subscriptionEndDateGp;
    public final AppCompatTextView subscriptionEndDateTv;
    public final AppCompatTextView subscriptionsProfileAccountRowSubscriptionTv;

    /**
     * Several parameters share a type: five TextView, three AppCompatTextView and three Group.
     * Swapping two of the same type still compiles and only shows as misplaced content, so the
     * building call must keep this exact order.
     */
    public SubscriptionRowBinding(ConstraintLayout root, AppCompatButton activateBadgeButton, Group badgeGroup, Group boroughGroup,
                                  TextView badgeText, TextView boroughText, TextView idText, AppCompatTextView nameText,
                                  TextView priceText, TextView statusText, Group endDateGroup, AppCompatTextView endDateText,
                                  AppCompatTextView subscriptionText) {
        this.root = root;
        this.fragmentProfileAccountSubscriptionsActivateBadgeBt = activateBadgeButton;
        // Each Group field applies its visibility to every view it references, so the badge,
        // borough and end-date sections are shown or hidden through these groups as a whole.
        this.fragmentProfileAccountSubscriptionsBadgeGp = badgeGroup;
        this.fragmentProfileAccountSubscriptionsBoroughGp = boroughGroup;
        this.subscriptionsProfileAccountRowBadgeTv = badgeText;
        this.subscriptionsProfileAccountRowBoroughTv = boroughText;
        this.subscriptionsProfileAccountRowIdTv = idText;
        this.subscriptionsProfileAccountRowNameTv = nameText;
        this.subscriptionsProfileAccountRowPriceTv = priceText;
        this.subscriptionsProfileAccountRowStatusTv = statusText;
        this.subscriptionEndDateGp = endDateGroup;
        this.subscriptionEndDateTv = endDateText;
        this.subscriptionsProfileAccountRowSubscriptionTv = subscriptionText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
