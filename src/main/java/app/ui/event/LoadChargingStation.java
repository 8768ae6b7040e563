/*
 * An ErrorMessageEvent2 subtype carrying a required id and an optional list of physical reference
 * group models. Both fields define its equality and hashing.
 */
package app.ui.event;
import app.charging.uimodel.PhysicalReferenceGroupUiModel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LoadChargingStation extends ErrorMessageEvent2 {

    public final String id;
    public final List<PhysicalReferenceGroupUiModel> physicalReferenceGroupUiModel;

    /**
     * Takes a raw List and stores it in the generically typed field without checking its elements.
     */
    public LoadChargingStation(String id, List physicalReferenceGroupUiModel) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.physicalReferenceGroupUiModel = physicalReferenceGroupUiModel;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadChargingStation)) {
            return false;
        }
        LoadChargingStation loadChargingStation = (LoadChargingStation) obj;
        // The list is compared before the id, and both go through Intrinsics.areEqual; each
        // element's own equals decides whether the lists are equal.
        if (!Intrinsics.areEqual(this.physicalReferenceGroupUiModel, loadChargingStation.physicalReferenceGroupUiModel) || !Intrinsics.areEqual(this.id, loadChargingStation.id)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is the id hash plus the list hash times 31; for example, an id hash of 5 and a list
     * hash of 2 give 5 + 62 = 67.
     */
    @Override
    public final int hashCode() {
        // A null list passes the constructor and hashes as zero here.
        return this.id.hashCode() + ((this.physicalReferenceGroupUiModel == null ? 0 : this.physicalReferenceGroupUiModel.hashCode()) * 31);
    }

    /**
     * Prints the list before the id, which is the order equals uses.
     */
    @Override
    public final String toString() {
        return "LoadChargingStation(physicalReferenceGroupUiModel=" + this.physicalReferenceGroupUiModel + ", id=" + this.id + ")";
    }
}
