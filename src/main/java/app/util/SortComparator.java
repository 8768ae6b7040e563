// Written from its callers: R8 merged several capture-free sort lambdas into this one Comparator, picked by kind (MergePredictionsFunction: 12
// for the matching favourites, 13 for the matching locations; ProfileInvoicesHandler: 16, 17; ResultCollector6: 20, payment means). The first commit keeps only the kinds, not the
// keys; a capture-free comparator of locations can only read the locations, and the search matches them by name, so kinds 12 and 13 order by
// name (nulls first). The other kinds belong to screens not in the build.
package app.util;

import com.draririo.ev.msp.domain.models.Location;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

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
                return ComparisonsKt.compareValues(((Location) first).name, ((Location) second).name);
            case 20:
                // ResultCollector6 (payment means): the default payment mean first, the others in the backend's order.
                return Boolean.compare(((app.domain.PaymentMean) second).defaultMean, ((app.domain.PaymentMean) first).defaultMean);
            default:
                throw new IllegalArgumentException("SortComparator kind " + kind + " belongs to a screen not in the build");
        }
    }
}
