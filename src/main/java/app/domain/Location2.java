/*
 * BaseModel subclass identified by a non-null id string. Equality and hashing use only that id,
 * and toString labels it Location.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

public final class Location2 extends BaseModel {
    public final String id;

    public Location2(String id) {
        super();
        // Rejecting null here lets hashCode call id.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Location2)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.id, (Object) ((Location2) obj).id)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.id.hashCode();
    }

    public String toString() {
        return "Location(id=" + this.id + ')';
    }
}
