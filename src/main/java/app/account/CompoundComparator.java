/*
 * Adapts either a two-argument Kotlin function or an array of key selectors to a
 * java.util.Comparator, choosing by the mode given at construction. The payload must hold the type
 * that matches the mode, or compare throws ClassCastException.
 */
package app.account;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class CompoundComparator implements Comparator {
    /**
     * Mode 0 selects the two-argument function payload; any other value selects the selector
     * array.
     */
    public final int mode;
    public final Object payload;
    public CompoundComparator(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }
    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                // The function may return any Number; only its int value is used as the ordering.
                return ((Number) ((Function2) this.payload).invoke(first, second)).intValue();
            default:
                // Compares by each selector in turn until one differs.
                Function1[] selectors = (Function1[]) this.payload;
                Intrinsics.checkNotNullParameter(selectors, "$selectors");
                int result = 0;
                for (Function1 selector : selectors) {
                    // compareValues puts a null key before any non-null key. Example with
                    // selectors [age, name]: (30, "b") against (30, "a") gives 0 for age, then a
                    // positive value for name, so the result is positive.
                    int comparison = ComparisonsKt.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
                    if (comparison != 0) {
                        result = comparison;
                        break;
                    }
                }
                // Stays 0 when every selector ties or the array is empty, so such elements count
                // as equal.
                return result;
        }
    }
}
