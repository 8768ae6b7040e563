/*
 * Serializable, immutable record of a station id, a status, a list held in evses and a vendor id.
 * equals compares all four fields with a null-safe equals, and hashCode and toString use them in
 * the same order.
 */
package app.domain;

import java.io.Serializable;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChargingStation implements Serializable {
    public final String id;
    public final String status;
    /**
     * Raw List whose element type is not fixed here. Equality and hashing delegate to the list's
     * own equals and hashCode, so both element order and contents matter.
     */
    public final List evses;
    public final String vendorId;

    /**
     * Nothing is checked here; hashCode counts a null id as 0.
     */
    public ChargingStation(String id2, String status2, List evses2, String vendorId2) {
        this.id = id2;
        this.status = status2;
        this.evses = evses2;
        this.vendorId = vendorId2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChargingStation)) {
            return false;
        }
        ChargingStation other2 = (ChargingStation) other;
        if (!Intrinsics.areEqual(this.id, other2.id) || !Intrinsics.areEqual(this.status, other2.status) || !Intrinsics.areEqual(this.evses, other2.evses) || !Intrinsics.areEqual(this.vendorId, other2.vendorId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // Every field, id included, counts null as 0.
        int hashCode2 = (this.id == null ? 0 : this.id.hashCode()) * 31;
        String str = this.status;
        int i = 0;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        int i2 = (hashCode2 + hashCode) * 31;
        List list = this.evses;
        // Example: id and status null, evses an empty list (hash 1) and vendorId null give ((0*31
        // + 0)*31 + 1)*31 + 0 = 31.
        int i3 = (i2 + (list == null ? 0 : list.hashCode())) * 31;
        String str2 = this.vendorId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return i3 + i;
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.status;
        List list = this.evses;
        String str3 = this.vendorId;
        StringBuilder sb = new StringBuilder("ChargingStation(id=");
        sb.append(str);
        sb.append(", status=");
        sb.append(str2);
        sb.append(", evses=");
        // evses is appended through StringBuilder.append(Object), so a null list prints as "null".
        sb.append(list);
        sb.append(", vendorId=");
        return sb.append(str3).append(")").toString();
    }
}
