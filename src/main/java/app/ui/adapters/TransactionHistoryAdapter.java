/*
 * Shows TransactionHistory entries as rows with title, consumption, badge number, price, location,
 * start and end dates, and a status label. onCreateViewHolder inflates the row, checks each
 * required child view and wraps them in MultiStateTextBinding and TransactionHistoryViewHolder.
 * onBindViewHolder fills those views from the entry at the position, hiding the ones that have
 * nothing to show. transactions must be assigned before use, because getItemCount reads it
 * directly.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding3.MultiStateTextBinding;
import com.draririo.ev.msp.domain.models.TransactionStatus;
import com.draririo.ev.msp.domain.models.Type;
import android.view.ViewGroup;
import app.main.CurrencyFormatter;
import com.draririo.ev.msp.domain.models.TokenDetailSubscription;
import com.draririo.ev.msp.domain.models.TransactionHistory;
import com.draririo.ev.msp.domain.models.product.Price;
import com.draririo.ev.msp.slms.R;

import java.util.ArrayList;

/**
 * Adapter
 */
public final class TransactionHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Read without a null check by getItemCount and onBindViewHolder.
     */
    public ArrayList<TransactionHistory> transactions;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.transactions_history_list_row, parent, false);
        // missingId tracks the view currently being looked up, so a null lookup ends in an
        // exception naming that id.
        int missingId = R.id.fragmentProfileTransactionsHistoryLeftGuideline;
        final Guideline leftGuideline = ViewBindings.findChildViewById(itemView, R.id.fragmentProfileTransactionsHistoryLeftGuideline);
        if (leftGuideline != null) {
            missingId = R.id.fragmentProfileTransactionsHistoryRightGuideline;
            final Guideline rightGuideline = ViewBindings.findChildViewById(itemView, R.id.fragmentProfileTransactionsHistoryRightGuideline);
            if (rightGuideline != null) {
                missingId = R.id.itemProfileTransactionsHistoryBadgeNumber;
                final AppCompatTextView badgeNumber = ViewBindings.findChildViewById(itemView, R.id.itemProfileTransactionsHistoryBadgeNumber);
                if (badgeNumber != null) {
                    missingId = R.id.itemProfileTransactionsHistoryConsumption;
                    final AppCompatTextView consumption = ViewBindings.findChildViewById(itemView, R.id.itemProfileTransactionsHistoryConsumption);
                    if (consumption != null) {
                        missingId = R.id.itemProfileTransactionsHistoryEndingDate;
                        final AppCompatTextView endingDate = ViewBindings.findChildViewById(itemView, R.id.itemProfileTransactionsHistoryEndingDate);
                        if (endingDate != null) {
                            missingId = R.id.itemProfileTransactionsHistoryLocationName;
                            final AppCompatTextView locationName = ViewBindings.findChildViewById(itemView, R.id.itemProfileTransactionsHistoryLocationName);
                            if (locationName != null) {
                                missingId = R.id.itemProfileTransactionsHistoryPrice;
                                final AppCompatTextView price = ViewBindings.findChildViewById(itemView, R.id.itemProfileTransactionsHistoryPrice);
                                if (price != null) {
                                    missingId = R.id.itemProfileTransactionsHistoryStartingDate;
                                    final AppCompatTextView startingDate = ViewBindings.findChildViewById(itemView, R.id.itemProfileTransactionsHistoryStartingDate);
                                    if (startingDate != null) {
                                        missingId = R.id.itemProfileTransactionsHistoryTitle;
                                        final AppCompatTextView title = ViewBindings.findChildViewById(itemView, R.id.itemProfileTransactionsHistoryTitle);
                                        if (title != null) {
                                            missingId = R.id.itemProfileTransactionsHistoryTransactionStatus;
                                            final AppCompatTextView transactionStatus = ViewBindings.findChildViewById(itemView, R.id.itemProfileTransactionsHistoryTransactionStatus);
                                            if (transactionStatus != null) {
                                                // Reached only when all ten child views were found;
                                                // the inflated root is cast to ConstraintLayout.
                                                final MultiStateTextBinding itemBinding = new MultiStateTextBinding((ConstraintLayout) itemView,
                                                        leftGuideline, rightGuideline, badgeNumber, consumption, endingDate,
                                                        locationName, price, startingDate, title, transactionStatus);
                                                return new TransactionHistoryViewHolder(itemBinding);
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
        // Reached when any lookup returned null; the id is turned into its resource name for the
        // message.
        final String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only TransactionHistoryViewHolder or
        // throws.
        final TransactionHistoryViewHolder viewHolder = (TransactionHistoryViewHolder) holder;
        final TransactionHistory history = transactions.get(position);

        // Each branch sets both the title and the consumption visibility, since a recycled holder
        // keeps whatever the previous row set.
        final Type transactionType = history.getType();
        // Reservations hide consumption. Charge transactions show it. Other types clear the title
        // and hide consumption.
        if (transactionType == Type.EVSE_RESERVATION) {
            viewHolder.title.setText(viewHolder.itemView.getContext().getString(R.string.fragment_profile_transactions_history_reservation_title));
            viewHolder.consumption.setVisibility(View.GONE);
        } else if (transactionType == Type.REMOTE_CHARGE_TRANSACTION || transactionType == Type.LOCAL_CHARGE_TRANSACTION) {
            viewHolder.consumption.setVisibility(View.VISIBLE);
            viewHolder.title.setText(viewHolder.itemView.getContext().getString(R.string.fragment_profile_transactions_history_title));
            // Consumption is only filled for the two charge types, using the transformed value
            // inside the consumption format string.
            viewHolder.consumption.setText(viewHolder.itemView.getContext().getString(R.string.fragment_profile_transactions_history_consumption, history.getTransformedConsumption()));
        } else {
            viewHolder.title.setText(null);
            viewHolder.consumption.setVisibility(View.GONE);
        }

        final TokenDetailSubscription tokenDetails = history.getTokenDetails();
        // A missing token detail gives a null serial.
        final String badgeNumber = tokenDetails != null ? tokenDetails.serial : null;
        // The label is formatted even when the serial is null; the visibility below hides it in
        // that case.
        final String title = viewHolder.itemView.getContext().getString(R.string.fragment_profile_transactions_history_badge_number, badgeNumber);
        viewHolder.badgeNumber.setText(title);
        viewHolder.badgeNumber.setVisibility(badgeNumber != null ? View.VISIBLE : View.GONE);

        final Price price = history.getPrice();
        // Example: price null gives currency null and amount 0f, so formatCurrency(null, 0f) is
        // shown; a price whose transformedAmount is null also falls back to 0f.
        final String currencyCode = price != null && price.currency != null ? price.currency.name() : null;
        final float amount = price != null && price.transformedAmount != null ? price.transformedAmount : 0f;
        final String priceValue = CurrencyFormatter.formatCurrency(currencyCode, amount);
        viewHolder.price.setText(priceValue);

        final String locationName = history.getLocationName();
        viewHolder.locationName.setText(locationName);

        final String startingDate = history.getStartingDateConverted();
        // The date text is built from the template even for a null or empty date; visibility is
        // decided afterwards from the raw value.
        final String startingDateTitle = viewHolder.itemView.getContext().getString(R.string.fragment_profile_transactions_history_staring_date, startingDate);
        viewHolder.startingDate.setText(startingDateTitle);

        final String endingDate = history.getEndingDateConverted();
        final String endingDateTitle = viewHolder.itemView.getContext().getString(R.string.fragment_profile_transactions_history_ending_date, endingDate);
        viewHolder.endingDate.setText(endingDateTitle);

        // These checks use the raw strings, not the formatted labels, which would carry the
        // template text even when the value is empty.
        setVisibleIfNotEmpty(viewHolder.endingDate, endingDate);
        setVisibleIfNotEmpty(viewHolder.startingDate, startingDate);
        setVisibleIfNotEmpty(viewHolder.locationName, locationName);

        final TransactionStatus status = history.getStatus();
        final int statusTitle;
        // A null status, like any constant not listed below, shows the unknown label.
        if (status == null) {
            statusTitle = R.string.transaction_status_model_unknown;
        } else {
            switch (status) {
                case REMOTE_STARTED:
                    statusTitle = R.string.transaction_status_model_remote_started;
                    break;
                case REMOTE_START_NO_SHOW:
                    statusTitle = R.string.transaction_status_model_remote_start_no_show;
                    break;
                case REMOTE_START_EXPIRED:
                    statusTitle = R.string.transaction_status_model_remote_start_expired;
                    break;
                case IN_PROGRESS:
                    statusTitle = R.string.transaction_status_model_in_progress;
                    break;
                case FINISHED:
                    statusTitle = R.string.transaction_status_model_finished;
                    break;
                case INVALID:
                    statusTitle = R.string.transaction_status_model_invalid;
                    break;
                case FINISHED_BY_TRANSACTION:
                    statusTitle = R.string.transaction_status_model_finished_by_transaction;
                    break;
                case FINISHED_NO_SHOW:
                    statusTitle = R.string.transaction_status_model_finished_no_show;
                    break;
                case CANCELLED:
                    statusTitle = R.string.transaction_status_model_cancelled;
                    break;
                case FAILED:
                    statusTitle = R.string.transaction_status_model_failed;
                    break;
                // Catches enum constants without their own case.
                default:
                    statusTitle = R.string.transaction_status_model_unknown;
            }
        }
        // The int overload resolves a string resource id, not a literal number.
        viewHolder.transactionStatus.setText(statusTitle);
    }

    @Override
    public final int getItemCount() {
        return transactions.size();
    }

    /**
     * Hides the view for a null or zero-length value and shows it otherwise. Example: " " has
     * length 1, so the view stays visible with blank content.
     */
    public static void setVisibleIfNotEmpty(final AppCompatTextView view, final String value) {
        if (value == null || value.length() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
