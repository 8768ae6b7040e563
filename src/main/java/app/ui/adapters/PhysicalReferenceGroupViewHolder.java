/*
 * Holds a group row's name text and its nested list of rows.
 */
package app.ui.adapters;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.TagTextViewBinding;

public final class PhysicalReferenceGroupViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView rowNameView;
    public final RecyclerView rowsView;

    /**
     * Takes the binding's label as the name view and its icon as the nested RecyclerView; each
     * cast must match the layout, and a null view is rejected here.
     */
    public PhysicalReferenceGroupViewHolder(TagTextViewBinding binding) {
        super(binding.root);
        AppCompatTextView appCompatTextView = (AppCompatTextView) binding.label;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView, "physicalReferenceGroupListRowName");
        this.rowNameView = appCompatTextView;
        RecyclerView recyclerView = (RecyclerView) binding.icon;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "physicalReferenceGroupListRowRV");
        this.rowsView = recyclerView;
    }
}
