// Written from its caller (ProfileInvoicesBottomSheet on API 33+): the sheet's "ARG_DOCUMENT" argument read the typed way.
package compat;

import android.os.Bundle;

import androidx.core.os.BundleCompat;

import app.documents.InvoiceItem;

import java.io.Serializable;

/**
 * Reads the invoice argument with its type checked, going through BundleCompat so one call covers
 * every API level.
 */
public final class SerializableCompat {
    private SerializableCompat() {
    }

    /** The invoice under "ARG_DOCUMENT", or null when there is none or it is of another type. */
    public static Serializable getDocument(Bundle bundle) {
        // The declared type is only Serializable; the value is an InvoiceItem or null.
        return BundleCompat.getSerializable(bundle, "ARG_DOCUMENT", InvoiceItem.class);
    }
}
