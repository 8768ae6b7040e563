/*
 * Holds the eight text views of a transaction history row for TransactionHistoryAdapter. Each
 * field takes its role from the MultiStateTextBinding field it is assigned from, not from that
 * field's name, so this constructor alone decides which view shows which value. For example,
 * iconThree becomes the title and summaryGroup the status.
 */
package app.ui.adapters;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.MultiStateTextBinding;

public final class TransactionHistoryViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView title;
    public final AppCompatTextView consumption;
    public final AppCompatTextView badgeNumber;
    public final AppCompatTextView price;
    public final AppCompatTextView locationName;
    public final AppCompatTextView startingDate;
    public final AppCompatTextView endingDate;
    public final AppCompatTextView transactionStatus;

    public TransactionHistoryViewHolder(final MultiStateTextBinding binding) {
        super(binding.root);
        // iconOne, iconTwo, iconThree and summaryGroup need a cast to AppCompatTextView, so a
        // layout with other view types fails when the holder is built.
        final AppCompatTextView title = (AppCompatTextView) binding.iconThree;
        this.title = title;
        // valueText, label, detailText and subText are assigned without a cast, so the binding
        // already exposes them as AppCompatTextView.
        final AppCompatTextView consumption = binding.valueText;
        this.consumption = consumption;
        final AppCompatTextView badgeNumber = binding.label;
        this.badgeNumber = badgeNumber;
        final AppCompatTextView price = (AppCompatTextView) binding.iconOne;
        this.price = price;
        final AppCompatTextView locationName = binding.detailText;
        this.locationName = locationName;
        final AppCompatTextView startingDate = (AppCompatTextView) binding.iconTwo;
        this.startingDate = startingDate;
        final AppCompatTextView endingDate = binding.subText;
        this.endingDate = endingDate;
        final AppCompatTextView transactionStatus = (AppCompatTextView) binding.summaryGroup;
        this.transactionStatus = transactionStatus;
    }
}
