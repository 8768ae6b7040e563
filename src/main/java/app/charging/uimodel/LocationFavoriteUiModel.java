/*
 * Flattens a non-null Location into display fields for a favourites entry, copying them once at
 * construction. Equality and hashing rest on the wrapped Location alone, so the mutable favorite
 * flag can change without moving the object in a hash-based collection.
 */
package app.charging.uimodel;

import com.draririo.ev.msp.domain.models.Location;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class LocationFavoriteUiModel implements Serializable {

    public final Location location;

    public final String id;
    public final String name;
    public final String address;
    public final int evseCount;
    public final String operatorName;
    public final int accessType;
    /**
     * The only non-final field. It starts true for every instance and is left out of equals and
     * hashCode.
     */
    public boolean favorite;
    public final double latitude;
    public final double longitude;

    public LocationFavoriteUiModel(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        this.location = location;
        this.id = location.id;
        this.name = location.name;
        this.address = location.formattedAddress;
        // The fields are copied as written: evseCount from locationMaxPower, operatorName from
        // numberOfAvailability and accessType from totalEvseNumber.
        this.evseCount = location.locationMaxPower;
        this.operatorName = location.numberOfAvailability;
        this.accessType = location.totalEvseNumber;
        this.favorite = true;
        this.latitude = location.latitude;
        this.longitude = location.longitude;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationFavoriteUiModel)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.location, (Object) ((LocationFavoriteUiModel) obj).location);
    }

    public int hashCode() {
        return this.location.hashCode();
    }

    public String toString() {
        return "LocationFavoriteUiModel(location=" + this.location + ')';
    }
}
