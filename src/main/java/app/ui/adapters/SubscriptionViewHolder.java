/*
 * Holds the twelve views of a subscription row, taken once from a SubscriptionRowBinding, so
 * binding code can fill id, name, subscription, status, price, badge, borough and end date without
 * searching the layout. Three of them are ConstraintLayout Groups, which let the caller show or
 * hide the badge, borough and end date sections as whole units instead of one view at a time.
 */
package app.ui.adapters;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import app.binding3.SubscriptionRowBinding;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Every field is final and set in the constructor, so the views a holder points at never change
 * over its life, even as RecyclerView rebinds it to other rows.
 */
public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        /** Activate badge button **/
        @NotNull
        public final AppCompatButton activateBadgeButton;

        /** Badge group */
        @NotNull
        public final Group badgeGroup;

        /** Badge text */
        @NotNull
        public final TextView badgeText;

        /** Borough */
        @NotNull
        public final TextView boroughText;

        /** Borough group */
        @NotNull
        public final Group boroughGroup;

        /** End date group */
        @NotNull
        public final Group endDateGroup;

        /** End date text */
        @NotNull
        public final AppCompatTextView endDateText;

        /** Id */
        @NotNull
        public final TextView idText;

        /** Name */
        @NotNull
        public final AppCompatTextView nameText;

        /** Price */
        @NotNull
        public final TextView priceText;

        /** Status */
        @NotNull
        public final TextView statusText;

        /** Subscription */
        @NotNull
        public final AppCompatTextView subscriptionText;

        public SubscriptionViewHolder(@NotNull SubscriptionRowBinding subscriptionRowBinding) {
            // The binding's root becomes itemView, the view RecyclerView recycles and positions
            // for this holder.
            super(subscriptionRowBinding.root);
            // Each lookup checks the view for null and throws NullPointerException carrying the
            // given label. A layout lacking any view therefore fails when the row is created
            // rather than when it is bound.
            TextView id = subscriptionRowBinding.subscriptionsProfileAccountRowIdTv;
            Intrinsics.checkNotNullExpressionValue(id, "subscriptionsProfileAccountRowIdTv");
            this.idText = id;
            TextView badge = subscriptionRowBinding.subscriptionsProfileAccountRowBadgeTv;
            Intrinsics.checkNotNullExpressionValue(badge, "subscriptionsProfileAccountRowBadgeTv");
            this.badgeText = badge;
            // The badge group sits beside the badge text and the activate button; a Group changes
            // the visibility of every view it references, so hiding it hides the whole badge
            // section.
            Group badgeGp = subscriptionRowBinding.fragmentProfileAccountSubscriptionsBadgeGp;
            Intrinsics.checkNotNullExpressionValue(badgeGp, "fragmentProfileAccountSubscriptionsBadgeGp");
            this.badgeGroup = badgeGp;
            AppCompatButton activateBadge = subscriptionRowBinding.fragmentProfileAccountSubscriptionsActivateBadgeBt;
            Intrinsics.checkNotNullExpressionValue(activateBadge, "fragmentProfileAccountSubscriptionsActivateBadgeBt");
            this.activateBadgeButton = activateBadge;
            AppCompatTextView name = subscriptionRowBinding.subscriptionsProfileAccountRowNameTv;
            Intrinsics.checkNotNullExpressionValue(name, "subscriptionsProfileAccountRowNameTv");
            this.nameText = name;
            AppCompatTextView subscription = subscriptionRowBinding.subscriptionsProfileAccountRowSubscriptionTv;
            Intrinsics.checkNotNullExpressionValue(subscription, "subscriptionsProfileAccountRowSubscriptionTv");
            this.subscriptionText = subscription;
            // The end date text and its group are paired the same way, letting the end date line
            // be shown or hidden as one unit.
            AppCompatTextView endDate = subscriptionRowBinding.subscriptionEndDateTv;
            Intrinsics.checkNotNullExpressionValue(endDate, "subscriptionsProfileAcco\u2026tRowSubscriptionEndDateTv");
            this.endDateText = endDate;
            Group endDateGp = subscriptionRowBinding.subscriptionEndDateGp;
            Intrinsics.checkNotNullExpressionValue(endDateGp, "subscriptionsProfileAcco\u2026tRowSubscriptionEndDateGP");
            this.endDateGroup = endDateGp;
            TextView status = subscriptionRowBinding.subscriptionsProfileAccountRowStatusTv;
            Intrinsics.checkNotNullExpressionValue(status, "subscriptionsProfileAccountRowStatusTv");
            this.statusText = status;
            TextView price = subscriptionRowBinding.subscriptionsProfileAccountRowPriceTv;
            Intrinsics.checkNotNullExpressionValue(price, "subscriptionsProfileAccountRowPriceTv");
            this.priceText = price;
            // The borough text and group follow the same pattern; each lookup is independent of
            // the others, so their order does not matter.
            Group boroughGp = subscriptionRowBinding.fragmentProfileAccountSubscriptionsBoroughGp;
            Intrinsics.checkNotNullExpressionValue(boroughGp, "fragmentProfileAccountSubscriptionsBoroughGp");
            this.boroughGroup = boroughGp;
            TextView borough = subscriptionRowBinding.subscriptionsProfileAccountRowBoroughTv;
            Intrinsics.checkNotNullExpressionValue(borough, "subscriptionsProfileAccountRowBoroughTv");
            this.boroughText = borough;
        }
    }
