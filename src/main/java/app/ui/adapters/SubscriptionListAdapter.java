/*
 * Shows user contracts as selectable rows, each with an id, the first badge serial, an upper-cased
 * name and a checkbox. selectedPosition decides which single row is drawn checked on a shaded
 * background. pendingPosition records the row last clicked, on the row or on its checkbox, before
 * the click is forwarded to the SubscriptionClickListener. Nothing here changes selectedPosition
 * on a click, so the checked row stays as it was set from outside. onCreateViewHolder builds a
 * CardBinding from the inflated row and throws with the resource name of the first required view
 * it cannot find.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.CardBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.draririo.ev.msp.domain.models.TokenDetailSubscription;
import com.draririo.ev.msp.domain.models.account.UserContract;
import com.draririo.ev.msp.slms.R;
import kotlin.collections.CollectionsKt;
import listeners.SubscriptionClickListener;
import extensions.ViewExtensions;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;

import java.util.List;
import java.util.Locale;

public final class SubscriptionListAdapter extends RecyclerView.Adapter {
    public final SubscriptionClickListener cellClickListener;
    /**
     * Holds UserContract elements; it starts empty, so the list shows no rows until one is
     * assigned.
     */
    public List contracts;
    /**
     * Index of the checked row; the start value -1 matches no position, so no row is checked.
     */
    public int selectedPosition;
    /**
     * Index of the last clicked row, -1 before any click; both click paths write it.
     */
    public int pendingPosition;

    public SubscriptionListAdapter(SubscriptionClickListener cellClickListener) {
        Intrinsics.checkNotNullParameter(cellClickListener, "cellClickListener");
        this.cellClickListener = cellClickListener;
        this.contracts = CollectionsKt.emptyList();
        this.selectedPosition = -1;
        this.pendingPosition = -1;
    }

    @Override // recycler.BaseAdapter
    public final int getItemCount() {
        return this.contracts.size();
    }

    @Override // recycler.BaseAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SubscriptionItemViewHolder subscriptionItemViewHolder = (SubscriptionItemViewHolder) holder;
        final UserContract userContract = (UserContract) this.contracts.get(position);
        TextView idView = subscriptionItemViewHolder.idValue;
        String str = userContract.getId();
        idView.setText(str);
        TextView badgeNumberView = subscriptionItemViewHolder.badgeNumberValue;
        List list = userContract.getTokenDetails();
        String upperName = null;
        TokenDetailSubscription subscription;
        // The badge shows the serial of the first token detail; a null or empty list, or a null
        // first element, leaves the text null.
        badgeNumberView.setText((list == null || (subscription = (TokenDetailSubscription) CollectionsKt.firstOrNull(list)) == null) ? null : subscription.serial);
        TextView nameView = subscriptionItemViewHolder.nameValue;
        String name = userContract.getName();
        if (name != null) {
            // Locale.ROOT keeps upper-casing independent of the device language, so a lowercase i
            // always becomes I; a null name leaves the text null.
            upperName = name.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperName, "toUpperCase(...)");
        }
        nameView.setText(upperName);
        final CompoundButton checkBox = subscriptionItemViewHolder.checkBox;
        // The checked state and the background are both reset on every bind, because recycled rows
        // keep the state of the row they showed before. With selectedPosition 2, for example, only
        // row 2 is checked and shaded; all others are unchecked on the white badge.
        boolean isSelected = position == this.selectedPosition;
        checkBox.setChecked(isSelected);
        View itemLayout = subscriptionItemViewHolder.itemLayout;
        View itemView = subscriptionItemViewHolder.itemView;
        if (position == this.selectedPosition) {
            itemLayout.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_with_shade_badge));
        } else {
            itemLayout.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_white_badge));
        }
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View clicked) {
                SubscriptionListAdapter subscriptionListAdapter = SubscriptionListAdapter.this;
                // position is the index captured at bind time, and it is recorded before the
                // listener runs.
                subscriptionListAdapter.pendingPosition = position;
                subscriptionListAdapter.cellClickListener.onSubscriptionClick(userContract);
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View clicked) {
                // By the time this runs, the checkbox has already toggled, so the new state is
                // passed on; the next bind sets it back to match selectedPosition.
                SubscriptionListAdapter.onCheckBoxClicked(checkBox, SubscriptionListAdapter.this, userContract, position, clicked);
            }
        });
    }

    /**
     * Reports checkBox.isChecked() as read when the click arrives, after the checkbox has toggled. It only records
     * pendingPosition; updating selectedPosition is left to the listener.
     */
    public static final void onCheckBoxClicked(CompoundButton checkBox, SubscriptionListAdapter subscriptionListAdapter, UserContract userContract, int position, View view) {
        boolean checked = checkBox.isChecked();
        subscriptionListAdapter.pendingPosition = position;
        subscriptionListAdapter.cellClickListener.onSubscriptionCheckBoxClick(userContract, checked);
    }

    @Override // recycler.BaseAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.subscription_list_row, recyclerView, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // id of the view being looked up, reported when it is missing
        int id = R.id.subscriptionItemRowBadgeNumberTitle;
        // Each lookup runs only once the previous view is found; id names the view being sought,
        // so the exception below reports the first one missing.
        AppCompatTextView badgeNumberTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.subscriptionItemRowBadgeNumberTitle);
        if (badgeNumberTitle != null) {
            id = R.id.subscriptionItemRowBadgeNumberValue;
            AppCompatTextView badgeNumberValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.subscriptionItemRowBadgeNumberValue);
            if (badgeNumberValue != null) {
                id = R.id.subscriptionItemRowCheckBox;
                AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.subscriptionItemRowCheckBox);
                if (checkBox != null) {
                    id = R.id.subscriptionItemRowGuideline;
                    // The guideline must be present but is not kept, since the binding does not
                    // take it.
                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.subscriptionItemRowGuideline) != null) {
                        id = R.id.subscriptionItemRowIdTitle;
                        AppCompatTextView idTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.subscriptionItemRowIdTitle);
                        if (idTitle != null) {
                            id = R.id.subscriptionItemRowIdValue;
                            AppCompatTextView idValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.subscriptionItemRowIdValue);
                            if (idValue != null) {
                                id = R.id.subscriptionItemRowName;
                                AppCompatTextView rowName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.subscriptionItemRowName);
                                if (rowName != null) {
                                    // The root is passed for two of the binding's parameters.
                                    CardBinding binding = new CardBinding(root, root, badgeNumberTitle, badgeNumberValue, checkBox, idTitle, idValue, rowName);
                                    return new SubscriptionItemViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry name of the missing id for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
