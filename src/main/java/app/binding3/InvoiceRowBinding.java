// Written from its callers: the view binding of profile_invoice_row (InvoiceRowAdapter builds it, InvoiceViewHolder reads its views).
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One instance per row view, made by the constructor only. Nothing is looked up or checked here,
 * so a view the row lacks arrives as a null field.
 */
public final class InvoiceRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView itemProfileInvoicesDate;
    /**
     * The download button, the status and the title are typed as plain View, while the date and
     * the price are text views. Setting text on the first three needs a cast to their real class.
     */
    public final View itemProfileInvoicesDownloadBt;
    public final AppCompatTextView itemProfileInvoicesPrice;
    public final View itemProfileInvoicesStatus;
    public final View itemProfileInvoicesTitle;

    public InvoiceRowBinding(ConstraintLayout root, AppCompatTextView itemProfileInvoicesDate, View itemProfileInvoicesDownloadBt,
            AppCompatTextView itemProfileInvoicesPrice, View itemProfileInvoicesStatus, View itemProfileInvoicesTitle) {
        this.root = root;
        this.itemProfileInvoicesDate = itemProfileInvoicesDate;
        this.itemProfileInvoicesDownloadBt = itemProfileInvoicesDownloadBt;
        this.itemProfileInvoicesPrice = itemProfileInvoicesPrice;
        this.itemProfileInvoicesStatus = itemProfileInvoicesStatus;
        this.itemProfileInvoicesTitle = itemProfileInvoicesTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
