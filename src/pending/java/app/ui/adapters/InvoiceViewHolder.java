package app.ui.adapters;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding3.InvoiceRowBinding;
import lb.Intrinsics;
import org.jetbrains.annotations.NotNull;
import p4.e1_2;

/** Invoice list row */
    public final class InvoiceViewHolder extends e1_2 {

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
         * Fails during construction if any binding view is null, naming the missing field.
         */
        public InvoiceViewHolder(@NotNull InvoiceRowBinding invoiceRowBinding) {
            super(invoiceRowBinding.root);
            // The status view is cast to a text view; the layout must use a compatible type.
            AppCompatTextView status = (AppCompatTextView) invoiceRowBinding.itemProfileInvoicesStatus;
            Intrinsics.k(status, "itemProfileInvoicesStatus");
            this.statusText = status;
            AppCompatTextView date = invoiceRowBinding.itemProfileInvoicesDate;
            Intrinsics.k(date, "itemProfileInvoicesDate");
            this.dateText = date;
            AppCompatTextView price = invoiceRowBinding.itemProfileInvoicesPrice;
            Intrinsics.k(price, "itemProfileInvoicesPrice");
            this.priceText = price;
            // The title view is also cast; a mismatched layout type fails here.
            AppCompatTextView title = (AppCompatTextView) invoiceRowBinding.itemProfileInvoicesTitle;
            Intrinsics.k(title, "itemProfileInvoicesTitle");
            this.titleText = title;
            // The download control must be an image button in the layout for this cast to succeed.
            AppCompatImageButton download = (AppCompatImageButton) invoiceRowBinding.itemProfileInvoicesDownloadBt;
            Intrinsics.k(download, "itemProfileInvoicesDownloadBt");
            this.downloadButton = download;
        }
    }
