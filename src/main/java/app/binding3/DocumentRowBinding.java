// Written from its callers (app/ui/adapters/DocumentsAdapter builds it; DocumentRowHolder reads its views): view binding of
// item_document_information (the card view binding R8 merged under this name is app/binding3/ViewCardFilledBinding).
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * One binding per document row, rooted in a CardView. Each field points at that row's own preview
 * button, signed-date views and texts.
 */
public final class DocumentRowBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatButton itemDocumentPreviewBtn;
    /**
     * A Group: changing its visibility shows or hides the signed-date views tied to it together.
     */
    public final Group itemDocumentSignedDateGp;
    public final AppCompatTextView itemDocumentSignedDateValueTv;
    public final AppCompatTextView itemDocumentTitleTv;
    public final AppCompatTextView itemDocumentVendorNameTv;

    /**
     * Short parameter names map to the id-based fields by position. The three trailing text views
     * share a type, so their order must be kept.
     */
    public DocumentRowBinding(CardView rootView, AppCompatButton previewButton, Group signedDateGroup, AppCompatTextView signedDateValue,
                              AppCompatTextView titleView, AppCompatTextView vendorNameView) {
        this.rootView = rootView;
        this.itemDocumentPreviewBtn = previewButton;
        this.itemDocumentSignedDateGp = signedDateGroup;
        this.itemDocumentSignedDateValueTv = signedDateValue;
        this.itemDocumentTitleTv = titleView;
        this.itemDocumentVendorNameTv = vendorNameView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
