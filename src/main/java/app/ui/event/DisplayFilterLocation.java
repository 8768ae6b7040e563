/*
 * A location event that wraps a single ChargingLocationFilter, so the filter can be compared,
 * hashed and printed by value.
 */
package app.ui.event;

import com.draririo.ev.msp.domain.models.ChargingLocationFilter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Carries a location filter, which may be null; equality is null-aware through Intrinsics.areEqual.
 */
public final class DisplayFilterLocation extends LocationEvent {
    /**
     * Stored exactly as passed in; equality and hashing depend on ChargingLocationFilter's own
     * equals and hashCode.
     */
    public final ChargingLocationFilter chargingLocationFilter;

    public DisplayFilterLocation(ChargingLocationFilter chargingLocationFilter) {
        this.chargingLocationFilter = chargingLocationFilter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayFilterLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chargingLocationFilter, ((DisplayFilterLocation) obj).chargingLocationFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ChargingLocationFilter chargingLocationFilter = this.chargingLocationFilter;
        // A null filter hashes to 0, which keeps hashCode consistent with the null-aware equals:
        // two events with null filters are equal and both hash to 0.
        return chargingLocationFilter == null ? 0 : chargingLocationFilter.hashCode();
    }

    @Override
    public final String toString() {
        // When no filter is set, string concatenation prints the word null.
        return "DisplayFilterLocation(chargingLocationFilter=" + this.chargingLocationFilter + ")";
    }
}
