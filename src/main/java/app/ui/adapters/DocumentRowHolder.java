/*
 * Holds the views of one document row, taken from a DocumentRowBinding so DocumentsAdapter can
 * fill the title, vendor name, signed date and preview button without looking them up again on
 * each bind.
 */
package app.ui.adapters;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.binding3.DocumentRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class DocumentRowHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView titleView;
    public final AppCompatTextView vendorNameView;
    public final AppCompatTextView signedDateView;
    public final AppCompatButton previewButton;

    public DocumentRowHolder(DocumentRowBinding rowBinding) {
        // The binding's root is cast to CardView, so the row layout's root must be a card.
        super((CardView) rowBinding.rootView);
        titleView = (AppCompatTextView) rowBinding.itemDocumentTitleTv;
        vendorNameView = (AppCompatTextView) rowBinding.itemDocumentVendorNameTv;
        signedDateView = rowBinding.itemDocumentSignedDateValueTv;
        previewButton = (AppCompatButton) rowBinding.itemDocumentPreviewBtn;
    }
}
