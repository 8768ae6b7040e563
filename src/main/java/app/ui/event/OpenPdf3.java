/*
 * Validation event holding an android Uri; its equality, hash and text all delegate to the Uri.
 */
package app.ui.event;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class OpenPdf3 extends ValidationEvent {
    public final Uri pdfUri;

    public OpenPdf3(Uri pdfUri) {

        this.pdfUri = pdfUri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OpenPdf3)) return false;
        OpenPdf3 that = (OpenPdf3) other;
        // Delegates to Uri.equals, so distinct Uri objects can still make equal events.
        if (!Intrinsics.areEqual(pdfUri, that.pdfUri)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return pdfUri.hashCode();
    }

    @Override
    public String toString() {
        // Prints OpenPdf(pdfUri=...) using the Uri's string form.
        return "OpenPdf(pdfUri=" + pdfUri + ")";
    }
}
