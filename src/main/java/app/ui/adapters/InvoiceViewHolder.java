/*
 * Looks up and keeps the five views of an invoice row once, so binding code can set status, date,
 * price, title and download button without searching the layout each time.
 */
package app.ui.adapters;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding3.InvoiceRowBinding;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import androidx.recyclerview.widget.RecyclerView;

/** Invoice list row */
    public final class InvoiceViewHolder extends RecyclerView.ViewHolder {

        /** Download button **/
        @NotNull
        public final AppCompatImageButton downloadButton;

        /** Date */
        @NotNull
        public final AppCompatTextView dateText;

        /** Price */
        @NotNull
        public final AppCompatTextView priceText;

        /** Status */
        @NotNull
        public final AppCompatTextView statusText;

        /** Title */
        @NotNull
        public final AppCompatTextView titleText;

        /**
         * Each view is read from the binding, cast where the binding exposes a wider type, and
         * checked for null. A null throws NullPointerException with the binding field's name, so a
         * layout lacking any of these views fails as soon as a row is created.
         */
        public InvoiceViewHolder(@NotNull InvoiceRowBinding invoiceRowBinding) {
            super(invoiceRowBinding.root);
            // Status and title need a cast to AppCompatTextView, and the download control a cast
            // to AppCompatImageButton; a view of another type throws ClassCastException here.
            AppCompatTextView status = (AppCompatTextView) invoiceRowBinding.itemProfileInvoicesStatus;
            Intrinsics.checkNotNullExpressionValue(status, "itemProfileInvoicesStatus");
            this.statusText = status;
            AppCompatTextView date = invoiceRowBinding.itemProfileInvoicesDate;
            Intrinsics.checkNotNullExpressionValue(date, "itemProfileInvoicesDate");
            this.dateText = date;
            AppCompatTextView price = invoiceRowBinding.itemProfileInvoicesPrice;
            Intrinsics.checkNotNullExpressionValue(price, "itemProfileInvoicesPrice");
            this.priceText = price;
            AppCompatTextView title = (AppCompatTextView) invoiceRowBinding.itemProfileInvoicesTitle;
            Intrinsics.checkNotNullExpressionValue(title, "itemProfileInvoicesTitle");
            this.titleText = title;
            AppCompatImageButton download = (AppCompatImageButton) invoiceRowBinding.itemProfileInvoicesDownloadBt;
            Intrinsics.checkNotNullExpressionValue(download, "itemProfileInvoicesDownloadBt");
            this.downloadButton = download;
        }
    }
