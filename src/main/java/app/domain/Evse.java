/*
 * Serializable, immutable record of one charging point: identifiers, name, connector status,
 * parking state, lists of connectors, services, products and parking restrictions, maximum power,
 * and references. It stores only what the constructor receives. equals and hashCode give it value
 * semantics over all thirteen fields, and hashCode accepts null in every field except id.
 */
package app.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Evse implements Serializable {
    public final String id;
    public final String emi3;
    public final String name;
    public final ConnectorStatus status;
    public final String parkingOccupied;
    public final List connectors;
    public final String serviceGroup;
    public final List services;
    public final List products;
    public final Integer maxPower;
    public final List parkingRestrictions;
    public final String physicalReference;
    public final String vendorId;

    /**
     * The ArrayList arguments are stored as List references and are not copied. Later changes to
     * the caller's lists therefore show through this object and shift its hash.
     */
    public Evse(String id, String emi3, String name, ConnectorStatus status, String parkingOccupied, ArrayList connectors, String serviceGroup, ArrayList services, ArrayList products, Integer maxPower, ArrayList parkingRestrictions, String physicalReference, String vendorId) {
        this.id = id;
        this.emi3 = emi3;
        this.name = name;
        this.status = status;
        this.parkingOccupied = parkingOccupied;
        this.connectors = connectors;
        this.serviceGroup = serviceGroup;
        this.services = services;
        this.products = products;
        this.maxPower = maxPower;
        this.parkingRestrictions = parkingRestrictions;
        this.physicalReference = physicalReference;
        this.vendorId = vendorId;
    }

    public String toString() {
        return "Evse(id=" + this.id + ", emi3=" + this.emi3 + ", name=" + this.name + ", status=" + this.status + ", parkingOccupied=" + this.parkingOccupied + ", connectors=" + this.connectors + ", serviceGroup=" + this.serviceGroup + ", services=" + this.services + ", products=" + this.products + ", maxPower=" + this.maxPower + ", parkingRestrictions=" + this.parkingRestrictions + ", physicalReference=" + this.physicalReference + ", vendorId=" + this.vendorId + ")";
    }

    public int hashCode() {
        // id is dereferenced directly, so hashing an Evse with a null id throws
        // NullPointerException. Every later field adds 0 when it is null.
        String str = this.id;
        // For example, with only id set, each null field adds 0 and the result is id.hashCode()
        // multiplied by 31 twelve times, wrapping on int overflow.
        int n2 = (str.hashCode() * 31 + (this.emi3 == null ? 0 : this.emi3.hashCode()));
        n2 = n2 * 31 + (this.name == null ? 0 : this.name.hashCode());
        n2 = n2 * 31 + (this.status == null ? 0 : this.status.hashCode());
        n2 = n2 * 31 + (this.parkingOccupied == null ? 0 : this.parkingOccupied.hashCode());
        n2 = n2 * 31 + (this.connectors == null ? 0 : this.connectors.hashCode());
        n2 = n2 * 31 + (this.serviceGroup == null ? 0 : this.serviceGroup.hashCode());
        n2 = n2 * 31 + (this.services == null ? 0 : this.services.hashCode());
        n2 = n2 * 31 + (this.products == null ? 0 : this.products.hashCode());
        n2 = n2 * 31 + (this.maxPower == null ? 0 : this.maxPower.hashCode());
        n2 = n2 * 31 + (this.parkingRestrictions == null ? 0 : this.parkingRestrictions.hashCode());
        n2 = n2 * 31 + (this.physicalReference == null ? 0 : this.physicalReference.hashCode());
        return n2 * 31 + (this.vendorId == null ? 0 : this.vendorId.hashCode());
    }

    public boolean equals(Object other) {
        // Fields are compared in declaration order and the first mismatch returns false. areEqual
        // treats two nulls as equal.
        if(this == other) {
            return true;
        } else if(!(other instanceof Evse)) {
            return false;
        } else {
            if(!Intrinsics.areEqual(this.id, ((Evse)other).id)) {
                return false;
            } else if(!Intrinsics.areEqual(this.emi3, ((Evse)other).emi3)) {
                return false;
            } else if(!Intrinsics.areEqual(this.name, ((Evse)other).name)) {
                return false;
            } else if(this.status != ((Evse)other).status) {
                return false;
            } else if(!Intrinsics.areEqual(this.parkingOccupied, ((Evse)other).parkingOccupied)) {
                return false;
            } else if(!Intrinsics.areEqual(this.connectors, ((Evse)other).connectors)) {
                return false;
            } else if(!Intrinsics.areEqual(this.serviceGroup, ((Evse)other).serviceGroup)) {
                return false;
            } else if(!Intrinsics.areEqual(this.services, ((Evse)other).services)) {
                return false;
            } else if(!Intrinsics.areEqual(this.products, ((Evse)other).products)) {
                return false;
            } else if(!Intrinsics.areEqual(this.maxPower, ((Evse)other).maxPower)) {
                return false;
            } else if(!Intrinsics.areEqual(this.parkingRestrictions, ((Evse)other).parkingRestrictions)) {
                return false;
            } else if(!Intrinsics.areEqual(this.physicalReference, ((Evse)other).physicalReference)) {
                return false;
            } else if(!Intrinsics.areEqual(this.vendorId, ((Evse)other).vendorId)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
