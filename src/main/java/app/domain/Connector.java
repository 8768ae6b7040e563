/*
 * Serializable connector record with a numeric id, a connector code, a status and a mutable
 * expanded flag. copy$default makes a new instance that keeps the source's id, type and status and
 * takes a given expanded value. The flag takes part in equals and hashCode, so flipping it changes
 * both.
 */
package app.domain;

import com.draririo.ev.msp.domain.models.ConnectorCode;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Connector implements Serializable {
    public final Double id;
    public final ConnectorCode type;
    public final ConnectorStatus status;
    /**
     * This is the only non-final field. Because equals and hashCode read it, changing it while the
     * object sits in a hash-based collection leaves the object filed under its old hash.
     */
    public boolean expanded;

    public static Connector copy$default(Connector connector, boolean z) {
        Double id2 = connector.id;
        ConnectorCode connectorCode = connector.type;
        ConnectorStatus status2 = connector.status;
        connector.getClass();
        // type is required non-null in copies.
        Intrinsics.checkNotNullParameter(connectorCode, "type");
        return new Connector(id2, connectorCode, status2, z);
    }

    public Connector(Double id2, ConnectorCode type2, ConnectorStatus status2, boolean expanded2) {
        this.id = id2;
        this.type = type2;
        this.status = status2;
        this.expanded = expanded2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Connector)) {
            return false;
        }
        Connector other2 = (Connector) other;
        // id is compared with a null-safe Double equals, which compares bit patterns: 0.0 and -0.0
        // differ, and NaN equals NaN.
        if (!Intrinsics.areEqual(this.id, other2.id) || this.type != other2.type || this.status != other2.status || this.expanded != other2.expanded) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        Double d = this.id;
        int i3 = 0;
        if (d == null) {
            i = 0;
        } else {
            i = d.hashCode();
        }
        // Here type's hash is added to id's hash times 31, so the fold order is id, then type,
        // status and expanded.
        int hashCode = ((this.type == null ? 0 : this.type.hashCode()) + (i * 31)) * 31;
        ConnectorStatus connectorStatus = this.status;
        if (connectorStatus != null) {
            i3 = connectorStatus.hashCode();
        }
        int i4 = (hashCode + i3) * 31;
        boolean z = this.expanded;
        if (z) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        return i4 + i2;
    }

    @Override
    public final String toString() {
        return "Connector(id=" + this.id + ", type=" + this.type + ", status=" + this.status + ", expanded=" + this.expanded + ")";
    }
}
