/*
 * A page event carrying an Android Uri that points to a PDF, compared and hashed by that Uri.
 */
package app.ui.event;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class OpenPdf extends PageEvent {
    public final Uri pdfUri;

    public OpenPdf(Uri pdfUri) {
        this.pdfUri = pdfUri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenPdf)) {
            return false;
        }
        // Android's Uri.equals compares string forms, so two Uri objects parsed from the same text
        // count as equal.
        if (!Intrinsics.areEqual(this.pdfUri, ((OpenPdf) obj).pdfUri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.pdfUri.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenPdf(pdfUri=" + this.pdfUri + ")";
    }
}
