/*
 * Describes one charging point for the UI: its id, physical reference, name, connectors, products,
 * maximum power and status. Every field takes part in equality and hashing, and the connectors
 * list is the only field that can be reassigned after construction.
 */
package app.charging.uimodel;

import com.draririo.ev.msp.domain.models.product.Product;
import app.domain.ConnectorStatus;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

/**
 *  UI model of an EVSE
 */
public final class EvseUiModel implements Serializable {

    /** EVSE id */
    public final String id;

    /** Physical reference of the charging station */
    public final String physicalReference;

    /** EVSE name */
    public final String name;

    //------------------------------------------ < Mutable upstream --------------------------------------------------
    /** Connectors of the EVSE */
    public List<ConnectorUiModel> connectors;
    //------------------------------------------ / Mutable upstream --------------------------------------------------

    /** Products associated to this EVSE */
    public final List<Product> products;
    /** Maximum power */
    public final Integer maxPower;
    /** EVSE status */
    public final ConnectorStatus status;

    /**
     * Only id is null-checked; physicalReference is not, and hashCode treats it as nullable.
     */
    public EvseUiModel(final String id, final String physicalReference, final String name, final List<ConnectorUiModel> connectors, final List<Product> products, final Integer maxPower, final ConnectorStatus status) {
        // Rejecting a null id here is what lets hashCode call id.hashCode() without a null test.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.physicalReference = physicalReference;
        this.name = name;
        // Stores the caller's list reference; because the field is not final it can be replaced
        // later, which changes equals and hashCode, so don't change it while the model is a key in
        // a HashMap or an element of a HashSet.
        this.connectors = connectors;
        this.products = products;
        this.maxPower = maxPower;
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EvseUiModel)) return false;
        EvseUiModel that = (EvseUiModel) other;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.physicalReference, that.physicalReference)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.connectors, that.connectors)) return false;
        if (!Intrinsics.areEqual(this.products, that.products)) return false;
        if (!Intrinsics.areEqual(this.maxPower, that.maxPower)) return false;
        // Status is compared by reference rather than with equals.
        if (this.status != that.status) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals checks them, starting from
        // the non-null id.
        int result = id.hashCode();
        // Nullable fields, physicalReference included, hash to 0 when null.
        result = 31 * result + (physicalReference == null ? 0 : physicalReference.hashCode());
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (connectors == null ? 0 : connectors.hashCode());
        result = 31 * result + (products == null ? 0 : products.hashCode());
        result = 31 * result + (maxPower == null ? 0 : maxPower.hashCode());
        result = 31 * result + (status == null ? 0 : status.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Reads the mutable connectors field once into a local, so the printed list comes from a
        // single read.
        final List<ConnectorUiModel> connectors = this.connectors;
        return "EvseUiModel(id=" + id + ", physicalReference=" + physicalReference + ", name=" + name + ", connectors=" + connectors + ", products=" + products + ", maxPower=" + maxPower + ", status=" + status + ')';
    }
}
