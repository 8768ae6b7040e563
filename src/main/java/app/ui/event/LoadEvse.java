/*
 * An ErrorMessageEvent2 subtype carrying a required id and an optional single physical reference
 * group model, both of which are used for equality and hashing.
 */
package app.ui.event;

import app.charging.uimodel.PhysicalReferenceGroupUiModel;
import kotlin.jvm.internal.Intrinsics;

public final class LoadEvse extends ErrorMessageEvent2 {

    public final String id;
    public final PhysicalReferenceGroupUiModel physicalReferenceGroupUiModel;

    public LoadEvse(PhysicalReferenceGroupUiModel physicalReferenceGroupUiModel, String id) {
        // Only id is null-checked; the model may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        this.physicalReferenceGroupUiModel = physicalReferenceGroupUiModel;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadEvse)) {
            return false;
        }
        LoadEvse loadEvse = (LoadEvse) obj;
        if (!Intrinsics.areEqual(this.physicalReferenceGroupUiModel, loadEvse.physicalReferenceGroupUiModel) || !Intrinsics.areEqual(this.id, loadEvse.id)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is the id hash plus the model hash times 31; for example, an id hash of 4 and a
     * model hash of 1 give 4 + 31 = 35.
     */
    @Override
    public final int hashCode() {
        // A null group model contributes 0 to the hash.
        return this.id.hashCode() + ((this.physicalReferenceGroupUiModel == null ? 0 : this.physicalReferenceGroupUiModel.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        // Prints the model first and then the id, matching the order in which equals compares
        // them.
        return "LoadEvse(physicalReferenceGroupUiModel=" + this.physicalReferenceGroupUiModel + ", id=" + this.id + ")";
    }
}
