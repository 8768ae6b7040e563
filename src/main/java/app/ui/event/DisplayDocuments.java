/*
 * Error-message action wrapping a non-null list of terms. Two instances are equal when their lists
 * are equal, and the hash is the list's own hash.
 */
package app.ui.event;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayDocuments extends ErrorMessageAction {
    public final List terms;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayDocuments)) {
            return false;
        }
        DisplayDocuments displayDocuments = (DisplayDocuments) other;
        if (Intrinsics.areEqual(this.terms, displayDocuments.terms)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.terms.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("DisplayDocuments(terms=").append(this.terms).append(")").toString();
    }

    public DisplayDocuments(List terms) {
        // Refusing null here is what lets hashCode call terms.hashCode() unchecked and lets
        // toString print the list directly.
        Intrinsics.checkNotNullParameter(terms, "terms");
        this.terms = terms;
    }
}
