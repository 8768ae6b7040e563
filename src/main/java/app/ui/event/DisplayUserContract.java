/*
 * A contract event carrying a required raw list of contracts, compared and hashed by the list's
 * elements.
 */
package app.ui.event;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayUserContract extends ContractEvent {
    public final List contracts;

    public DisplayUserContract(List contracts) {
        // Null is rejected here, but an empty list is accepted and hashes to 1 under the
        // List.hashCode rule.
        Intrinsics.checkNotNullParameter(contracts, "contracts");
        this.contracts = contracts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayUserContract)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contracts, ((DisplayUserContract) obj).contracts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.contracts.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("DisplayUserContract(contracts=").append(this.contracts).append(")").toString();
    }
}
