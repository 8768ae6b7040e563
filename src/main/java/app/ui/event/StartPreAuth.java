/*
 * A PaymentAction subtype carrying a required raw map of form parameters, compared and hashed by
 * the map's entries.
 */
package app.ui.event;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class StartPreAuth extends PaymentAction {
    public final Map paramsForm;

    public StartPreAuth(Map paramsForm) {
        // Null is rejected, but an empty map is accepted.
        Intrinsics.checkNotNullParameter(paramsForm, "paramsForm");
        this.paramsForm = paramsForm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartPreAuth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paramsForm, ((StartPreAuth) obj).paramsForm)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Map.hashCode sums the hashes of the entries, so the order of entries affects neither the
        // hash nor equality.
        return this.paramsForm.hashCode();
    }

    @Override
    public final String toString() {
        return "StartPreAuth(paramsForm=" + this.paramsForm + ")";
    }
}
