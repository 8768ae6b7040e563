/*
 * Maps a connector code to three Android resource ids (a label string, an icon and an availability
 * icon), chosen once in the constructor from the code's enum ordinal. Equality, hashing and
 * printing use only the code, since the resource ids follow from it.
 */
package app.charging.uimodel;

import com.draririo.ev.msp.domain.models.ConnectorCode;
import com.draririo.ev.msp.slms.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/** Provides rendering resources for a connector type */
public final class ConnectorUiModel {

    public final ConnectorCode type;
    public final int labelRes;
    public final int iconRes;
    public final int availableIconRes;

    /**
     * A null type throws here, before any field is set.
     */
    public ConnectorUiModel(final ConnectorCode type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        // Switches on the constant's position in the enum, not on the constant itself, so
        // reordering ConnectorCode constants changes which resources each code gets.
        switch (type.ordinal()) {
            case 0:
                labelRes = R.string.connector_type_1;
                iconRes = R.drawable.ic_plug_type_1;
                availableIconRes = R.drawable.ic_plug_type_1_available;
                break;
            // Ordinals 1 and 2 share the type-2 resources; a code with ordinal 2 gets
            // connector_type_2, ic_plug_type_2 and ic_plug_type_2_available.
            case 1:
            case 2:
                labelRes = R.string.connector_type_2;
                iconRes = R.drawable.ic_plug_type_2;
                availableIconRes = R.drawable.ic_plug_type_2_available;
                break;
            case 3:
                labelRes = R.string.connector_type_3;
                iconRes = R.drawable.ic_plug_type_3;
                availableIconRes = R.drawable.ic_plug_type_3_available;
                break;
            case 4:
                labelRes = R.string.connector_chademo;
                iconRes = R.drawable.ic_plug_chademo;
                availableIconRes = R.drawable.ic_plug_chademo_available;
                break;
            case 5:
                labelRes = R.string.connector_combo;
                iconRes = R.drawable.ic_plug_combo;
                availableIconRes = R.drawable.ic_plug_combo_available;
                break;
            case 6:
                labelRes = R.string.connector_type_e_f;
                iconRes = R.drawable.ic_plug_type_ef;
                availableIconRes = R.drawable.ic_plug_type_ef_available;
                break;
            // Any ordinal above 6 throws NoWhenBranchMatchedException, so a new ConnectorCode
            // constant needs its own case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConnectorUiModel)) return false;
        ConnectorUiModel that = (ConnectorUiModel) other;
        // Enum constants are single instances, so a reference comparison decides equality.
        if (this.type != that.type) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return "ConnectorUiModel(type=" + type + ')';
    }
}
