/*
 * PDF event carrying the Uri of a document to open. Instances are equal when their Uris are equal.
 */
package app.ui.event;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class OpenPdf2 extends PdfEvent {
    public final Uri pdfUri;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenPdf2)) {
            return false;
        }
        OpenPdf2 openPdf = (OpenPdf2) other;
        if (Intrinsics.areEqual(this.pdfUri, openPdf.pdfUri)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Dereferences pdfUri, so a non-null Uri is required even though the constructor does not
        // check it.
        return this.pdfUri.hashCode();
    }

    @Override
    public final String toString() {
        // Printed under the label OpenPdf rather than the class name.
        return "OpenPdf(pdfUri=" + this.pdfUri + ")";
    }

    public OpenPdf2(Uri pdfUri) {
        this.pdfUri = pdfUri;
    }
}
