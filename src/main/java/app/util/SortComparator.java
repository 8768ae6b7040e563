// Written from its callers: R8 merged several capture-free sort lambdas into this one Comparator, picked by kind (MergePredictionsFunction: 12
// for the matching favourites, 13 for the matching locations; ProfileInvoicesHandler: 16, 17; ResultCollector6: 20, payment means). The first commit keeps only the kinds, not the
// keys; a capture-free comparator of locations can only read the locations, and the search matches them by name, so kinds 12 and 13 order by
// name (nulls first). The other kinds belong to screens not in the build.
package app.util;

import com.draririo.ev.msp.domain.models.Location;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * One Comparator whose ordering is chosen by an integer kind. It orders locations by name,
 * invoices by document id or by date, and payment means with the default one first. Each branch
 * casts both arguments to the type it expects, so an instance may only sort lists of that type.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 12:
            case 13:
                // compareValues puts a null name before any other and otherwise uses
                // String.compareTo, so case counts: "Zed" sorts before "abc".
                return ComparisonsKt.compareValues(((Location) first).name, ((Location) second).name);
            case 16:
                // ProfileInvoicesHandler (orders): ties of the date order by document id, the latest first.
                return ComparisonsKt.compareValues(((app.documents.InvoiceItem) second).documentId, ((app.documents.InvoiceItem) first).documentId);
            case 17:
                // ProfileInvoicesHandler (orders): the invoices list, newest first (dates as the list shows them, dd/MM/yyyy).
                return ComparisonsKt.compareValues(dayKey(((app.documents.InvoiceItem) second).date), dayKey(((app.documents.InvoiceItem) first).date));
            case 20:
                // ResultCollector6 (payment means): the default payment mean first, the others in the backend's order.
                return Boolean.compare(((app.domain.PaymentMean) second).defaultMean, ((app.domain.PaymentMean) first).defaultMean);
            default:
                throw new IllegalArgumentException("SortComparator kind " + kind + " belongs to a screen not in the build");
        }
    }

    /** "30/11/2024" -> "20241130", so days compare in order; any other text is compared as it is. */
    private static String dayKey(String date) {
        if (date == null || !date.matches("\\d{2}/\\d{2}/\\d{4}")) return date;
        // The pattern check above guarantees the positions exist: substring(6) is the year, 3 to 5
        // the month and 0 to 2 the day.
        return date.substring(6) + date.substring(3, 5) + date.substring(0, 2);
    }
}
