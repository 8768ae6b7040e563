/*
 * Holds one offer row's views, taken from a MultiStateTextBinding, under offer-specific field
 * names. The constructor passes the binding root to the ViewHolder base. It then maps the generic
 * binding fields to these names: valueText to name, label to description, subText to price,
 * detailText to periodicity, iconThree to tokenInformation, tagView to selectButton and
 * summaryGroup to validationRequired.
 */
package app.ui.adapters;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding3.MultiStateTextBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class OfferSelectionViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView description;

    public final AppCompatButton selectButton;

    public final AppCompatTextView tokenInformation;

    public final AppCompatTextView validationRequired;

    public final AppCompatTextView name;

    public final AppCompatTextView periodicity;

    public final AppCompatTextView price;

    public OfferSelectionViewHolder(MultiStateTextBinding binding) {
        super(binding.root);
        final AppCompatTextView tvName = binding.valueText;
        this.name = tvName;
        final AppCompatTextView tvDescription = binding.label;
        this.description = tvDescription;
        final AppCompatTextView tvPrice = binding.subText;
        this.price = tvPrice;
        final AppCompatTextView tvPeriodicity = binding.detailText;
        this.periodicity = tvPeriodicity;
        // The last three mappings are casts, so those binding views must be AppCompat types or
        // construction throws ClassCastException.
        final AppCompatTextView tvTokenInformation = (AppCompatTextView) binding.iconThree;
        this.tokenInformation = tvTokenInformation;
        final AppCompatButton btSelect = (AppCompatButton) binding.tagView;
        this.selectButton = btSelect;
        final AppCompatTextView tvValidationRequired = (AppCompatTextView) binding.summaryGroup;
        this.validationRequired = tvValidationRequired;
    }
}
