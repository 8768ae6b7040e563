/*
 * Serializable screen model that pairs a non-null Location with a favourite flag, a non-null list
 * of physical reference groups and a third-party operator flag. The constructor copies display
 * fields out of the Location and derives isExternal. equals, hashCode and toString use only the
 * four constructor arguments, since the copied and derived fields follow from those.
 */
package app.charging.uimodel;

import app.domain.DataSource;
import com.draririo.ev.msp.domain.models.Location;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class LocationUiModel implements Serializable {
    public final Location location;
    public final boolean isFavorite;
    /**
     * Holds the same list instance as physicalReferenceGroupList, so a change made through either
     * name is seen by both. Equality compares the list by its contents.
     */
    public final List physicalReferenceGroups;
    public final boolean isCPOThird;

    public final String id;
    public final String name;
    public final String address;
    public final int evseCount;
    public final String operatorName;
    public final int accessType;
    public final boolean isExternal;
    public final double latitude;
    public final double longitude;
    public final List<PhysicalReferenceGroupUiModel> physicalReferenceGroupList;

    public LocationUiModel(Location location, boolean isFavorite, List listPhysicalReferenceGroup, boolean isCPOThird) {
        Intrinsics.checkNotNullParameter(location, "location");
        // Both references are checked up front, so hashCode can call location.hashCode() and the
        // list's hashCode without null guards.
        Intrinsics.checkNotNullParameter(listPhysicalReferenceGroup, "listPhysicalReferenceGroup");
        this.location = location;
        this.isFavorite = isFavorite;
        this.physicalReferenceGroups = listPhysicalReferenceGroup;
        this.isCPOThird = isCPOThird;
        this.id = location.id;
        this.name = location.name;
        this.address = location.formattedAddress;
        // The fields are copied as written: evseCount from locationMaxPower, operatorName from
        // numberOfAvailability and accessType from totalEvseNumber.
        this.evseCount = location.locationMaxPower;
        this.operatorName = location.numberOfAvailability;
        this.accessType = location.totalEvseNumber;
        // A location counts as external either when it comes from DataSource.EXTERNAL or when
        // isCPOThird is true, so the third-party flag marks even a non-external source as
        // external.
        this.isExternal = location.locationType == DataSource.EXTERNAL || isCPOThird;
        this.latitude = location.latitude;
        this.longitude = location.longitude;
        this.physicalReferenceGroupList = listPhysicalReferenceGroup;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationUiModel)) {
            return false;
        }
        LocationUiModel locationUiModel = (LocationUiModel) obj;
        if (!Intrinsics.areEqual((Object) this.location, (Object) locationUiModel.location)) {
            return false;
        }
        if (this.isFavorite != locationUiModel.isFavorite) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.physicalReferenceGroups, (Object) locationUiModel.physicalReferenceGroups)) {
            return false;
        }
        if (this.isCPOThird != locationUiModel.isCPOThird) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = ((this.location.hashCode() * 31) + (this.isFavorite ? 1 : 0)) * 31;
        return ((hashCode + this.physicalReferenceGroups.hashCode()) * 31) + (this.isCPOThird ? 1 : 0);
    }

    public String toString() {
        return "LocationUiModel(location=" + this.location + ", isFavorite=" + this.isFavorite + ", listPhysicalReferenceGroup=" + this.physicalReferenceGroups + ", isCPOThird=" + this.isCPOThird + ')';
    }

}
