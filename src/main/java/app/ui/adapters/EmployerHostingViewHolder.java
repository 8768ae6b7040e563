/*
 * Holds one row's views from an EmployerHostingBinding so an adapter can fill them directly, with
 * no further lookups. The constructor hands the binding's root to the ViewHolder base and copies
 * each view into a public final field, keeping the binding's field names.
 */
package app.ui.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import binding.EmployerHostingBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class EmployerHostingViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView statusValue;

    public final AppCompatTextView identificationValue;

    public final AppCompatTextView offerValue;

    public final AppCompatTextView offerLabel;

    public final AppCompatButton badgeButton;

    public final AppCompatTextView titleValue;

    public final AppCompatButton resendEmailButton;

    public final View statusSeparator;

    public EmployerHostingViewHolder(EmployerHostingBinding binding) {
        // The base ViewHolder gets the binding's root, so the RecyclerView measures, attaches and
        // recycles that whole layout as one row.
        super(binding.rootView);
        // titleValue and resendEmailButton are cast, so the binding must hold AppCompat views
        // there or construction fails with ClassCastException; the other fields are assigned
        // without a cast.
        final AppCompatTextView tvTitleValue = (AppCompatTextView) binding.titleValue;
        this.titleValue = tvTitleValue;
        final AppCompatButton btResendEmail = (AppCompatButton) binding.resendEmailButton;
        this.resendEmailButton = btResendEmail;
        final AppCompatButton btBadge = binding.badgeButton;
        this.badgeButton = btBadge;
        final AppCompatTextView tvStatusValue = binding.statusValue;
        this.statusValue = tvStatusValue;
        final AppCompatTextView tvIdentificationValue = binding.identificationValue;
        this.identificationValue = tvIdentificationValue;
        final AppCompatTextView tvOfferValue = binding.offerValue;
        this.offerValue = tvOfferValue;
        final AppCompatTextView tvOfferLabel = binding.offerLabel;
        this.offerLabel = tvOfferLabel;
        final View separatorStatus = binding.statusSeparator;
        this.statusSeparator = separatorStatus;
    }
}
