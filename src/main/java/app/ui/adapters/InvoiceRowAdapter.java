/*
 * Shows InvoiceItem rows in a RecyclerView. onCreateViewHolder inflates profile_invoice_row, looks
 * up five child views and wraps them in an InvoiceRowBinding and an InvoiceViewHolder.
 * onBindViewHolder then fills the date, the formatted price, a title chosen by document type and
 * an open-status marker, and attaches click handlers. Clicks on the whole row build an
 * EventPostAction with kind 0, and clicks on the download button build one with kind 1, each with
 * this adapter and the item. Callers replace items; the formatter event is created once per
 * adapter.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.InvoiceRowBinding;
import app.documents.InvoiceItem;
import extensions.ViewExtensions;
import app.main.CurrencyFormatter;
import app.main.SingleLiveEvent;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import com.draririo.ev.msp.domain.models.document.DocumentStatus;
import com.draririo.ev.msp.slms.R;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;

public final class InvoiceRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list that callers assign; every element must be an InvoiceItem or onBindViewHolder fails
     * on its cast.
     */
    public List items;

    public final SingleLiveEvent formatter;

    public InvoiceRowAdapter() {
        super();
        // Starts empty, so getItemCount returns 0 until a list is assigned.
        this.items = kotlin.collections.CollectionsKt.emptyList();
        this.formatter = new SingleLiveEvent();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Safe only because onCreateViewHolder always returns an InvoiceViewHolder; there is a
        // single view type.
        final InvoiceViewHolder baseViewHolder = (InvoiceViewHolder) holder;
        final InvoiceItem item = (InvoiceItem) this.items.get(pos);
        String date = item.date;
        baseViewHolder.dateText.setText(date);
        // A missing or unparsable amount is shown as 0: "12.50" gives 12.5f, while null or "abc"
        // gives 0.0f.
        float industry = 0.0f;
        String amount = item.amount;
        if (amount != null) {
            Float obj = kotlin.text.StringsKt.toFloatOrNull(amount);
            industry = obj != null ? obj : 0.0f;
        }
        String amount2 = item.currency;
        String amount3 = CurrencyFormatter.formatCurrency(amount2, industry);
        baseViewHolder.priceText.setText(amount3);
        View itemView = baseViewHolder.itemView;
        Context context = itemView.getContext();
        String number = item.number;
        String title;
        // Chosen by the enum's ordinal, so the title depends on the order of the type's constants;
        // an ordinal above 2 throws NoWhenBranchMatchedException. A null number is appended as the
        // text "null".
        switch (item.type.ordinal()) {
            case 0:
                title = context.getString(R.string.fragment_profile_credit_memo_title) + " " + number;
                break;
            case 1:
                title = context.getString(R.string.fragment_profile_invoices_title) + " " + number;
                break;
            case 2:
                title = context.getString(R.string.fragment_profile_unknown_document_type_title) + " " + number;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        baseViewHolder.titleText.setText(title);
        // The status view is set both visible and hidden on each bind, so a recycled row never
        // keeps the previous item's marker.
        boolean value = item.status == DocumentStatus.OPEN;
        ViewExtensions.setVisible(baseViewHolder.statusText, value);
        // Both handlers are replaced on every bind so that a recycled row reports its current
        // item, not the one it showed before.
        ViewExtensions.setOnClick(itemView, new EventPostAction(this, item, 0));
        EventPostAction downloadListener = new EventPostAction(this, item, 1);
        ViewExtensions.setOnClick(baseViewHolder.downloadButton, downloadListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here, because RecyclerView attaches the row itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_invoice_row, parent, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        // The lookups are nested in layout order, and i ends up holding the id of the first view
        // that is missing. For example, if the date is found but the download button is not, i
        // becomes i2 and the exception below names itemProfileInvoicesDownloadBt.
        int i = R.id.itemProfileInvoicesDate;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i);
        if (appCompatTextView != null) {
            int i2 = R.id.itemProfileInvoicesDownloadBt;
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(viewInflate, i2);
            if (appCompatImageButton != null) {
                int i3 = R.id.itemProfileInvoicesPrice;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i3);
                if (appCompatTextView2 != null) {
                    int i4 = R.id.itemProfileInvoicesStatus;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i4);
                    if (appCompatTextView3 != null) {
                        int i5 = R.id.itemProfileInvoicesTitle;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i5);
                        if (appCompatTextView4 != null) {
                            InvoiceRowBinding binding = new InvoiceRowBinding(constraintLayout, appCompatTextView, appCompatImageButton, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                            InvoiceViewHolder invoiceViewHolder = new InvoiceViewHolder(binding);
                            return invoiceViewHolder;
                        }
                        i = i5;
                    } else {
                        i = i4;
                    }
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
