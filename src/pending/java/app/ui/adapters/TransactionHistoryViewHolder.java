package app.ui.adapters;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.MultiStateTextBinding;

/**
 * Holds the eight text views of one transaction row. Each binding field is assigned under the name
 * it is shown with here, so the binding field names do not match the holder names.
 */
public final class TransactionHistoryViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView title;
    public final AppCompatTextView consumption;
    public final AppCompatTextView badgeNumber;
    public final AppCompatTextView price;
    public final AppCompatTextView locationName;
    public final AppCompatTextView startingDate;
    public final AppCompatTextView endingDate;
    public final AppCompatTextView transactionStatus;

    /**
     * The item view is the binding container. The casts fail at construction if a field is not an
     * AppCompatTextView.
     */
    public TransactionHistoryViewHolder(final MultiStateTextBinding binding) {
        super(binding.container);
        final AppCompatTextView title = (AppCompatTextView) binding.title;
        this.title = title;
        final AppCompatTextView consumption = binding.iconTwo;
        this.consumption = consumption;
        final AppCompatTextView badgeNumber = binding.extraStartGuideline;
        this.badgeNumber = badgeNumber;
        final AppCompatTextView price = (AppCompatTextView) binding.extraStartView;
        this.price = price;
        final AppCompatTextView locationName = binding.extraView;
        this.locationName = locationName;
        final AppCompatTextView startingDate = (AppCompatTextView) binding.extraEndGuideline;
        this.startingDate = startingDate;
        final AppCompatTextView endingDate = binding.extraEndView;
        this.endingDate = endingDate;
        final AppCompatTextView transactionStatus = (AppCompatTextView) binding.iconThree;
        this.transactionStatus = transactionStatus;
    }
}
