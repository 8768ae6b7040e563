// Written from its callers: R8 merged several sort lambdas into this one Comparator, picked by kind (TransformingCollector kind 4 uses 9, ContractMapper 14/15); their bodies are not in the first commit, and no caller in the build reaches them yet.
package app.util;

import java.util.Comparator;

/**
 * A Comparator chosen by an integer kind, which it keeps in a public final field so callers can
 * read which ordering an instance stands for. The kind is fixed at construction and is the only
 * state, so one instance always compares the same way.
 */
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        throw new IllegalArgumentException("IndexedComparator kind " + kind + " belongs to a caller not in the build");
    }
}
