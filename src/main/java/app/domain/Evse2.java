/*
 * BaseModel subclass identified only by its emi3 string. Equality and hashing use that string, and
 * toString prints the type as Evse.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

public final class Evse2 extends BaseModel {
    public final String emi3;

    public Evse2(String emi3) {
        super();
        // The null check at construction lets hashCode call emi3.hashCode() directly.
        Intrinsics.checkNotNullParameter(emi3, "emi3");
        this.emi3 = emi3;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Evse2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emi3, ((Evse2) obj).emi3)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.emi3.hashCode();
    }

    public String toString() {
        return "Evse(emi3=" + this.emi3 + ')';
    }
}
