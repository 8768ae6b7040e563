/*
 * Groups the EVSE models that share one physical reference; equality and hashing cover both the
 * list and the reference, and the list field stays reassignable after construction.
 */
package app.charging.uimodel;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class PhysicalReferenceGroupUiModel implements Serializable {
    /** EVSEs of that physical reference */
    public List<EvseUiModel> evse;

    /** Physical reference shared by the group */
    public final String physicalReference;

    public PhysicalReferenceGroupUiModel(final String physicalReference, final List<EvseUiModel> evse) {
        // Keeps the caller's list reference without copying, so later changes to that list show
        // through this group and alter its hash.
        this.evse = evse;
        this.physicalReference = physicalReference;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhysicalReferenceGroupUiModel)) return false;
        PhysicalReferenceGroupUiModel that = (PhysicalReferenceGroupUiModel) other;
        // List equality is order-sensitive and calls EvseUiModel.equals on each pair of elements.
        if (!Intrinsics.areEqual(this.evse, that.evse)) return false;
        if (!Intrinsics.areEqual(this.physicalReference, that.physicalReference)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, as equals accepts nulls.
        int result = evse == null ? 0 : evse.hashCode();
        result = 31 * result + (physicalReference == null ? 0 : physicalReference.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PhysicalReferenceGroupUiModel(evse=" + evse + ", physicalReference=" + physicalReference + ")";
    }
}
