/*
 * BaseModel subclass identified by a single emi3 string, which the constructor rejects when null.
 * Equality and hashing use emi3 alone, and toString prints the type as ChargingStation.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

public final class ChargingStation2 extends BaseModel {
    public final String emi3;

    public ChargingStation2(String emi3) {
        super();
        // Throwing on a null emi3 here lets hashCode call emi3.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(emi3, "emi3");
        this.emi3 = emi3;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChargingStation2)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.emi3, (Object) ((ChargingStation2) obj).emi3)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.emi3.hashCode();
    }

    public String toString() {
        return "ChargingStation(emi3=" + this.emi3 + ')';
    }
}
