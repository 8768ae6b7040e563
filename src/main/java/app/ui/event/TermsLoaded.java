/*
 * Validation event wrapping a non-null list of terms, which it compares, hashes and prints through
 * that list.
 */
package app.ui.event;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TermsLoaded extends ValidationEvent {

    public final List terms;

    public TermsLoaded(List terms) {
        super();
        // A null list is rejected with an exception, so hashCode below never meets a null list.
        Intrinsics.checkNotNullParameter(terms, "terms");
        this.terms = terms;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TermsLoaded)) return false;
        TermsLoaded that = (TermsLoaded) other;
        // List equality compares size and then elements in order, so two empty term lists are
        // equal.
        if (!Intrinsics.areEqual(terms, that.terms)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return terms.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TermsLoaded(terms=");
        sb.append(terms);
        sb.append(")");
        return sb.toString();
    }
}
