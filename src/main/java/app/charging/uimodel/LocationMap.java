/*
 * Map position made of latitude, longitude and zoom level, where a bit mask in the constructor
 * substitutes 0 for any of the three. type is always null, yet it still takes part in equals,
 * hashCode and toString.
 */
package app.charging.uimodel;

import kotlin.jvm.internal.Intrinsics;

public final class LocationMap {

    public final double latitude;
    public final double longitude;
    public final float zoomLevel;
    public final String type;

    /** Bits of {@code defaultsMask} select the default value for latitude, longitude and zoom level. */
    public LocationMap(double latitude, double longitude, float zoomLevel, int defaultsMask) {
        // The parameters are overwritten before being stored, so a mask of 5 keeps the passed
        // longitude but sets latitude to 0.0 and zoomLevel to 0.0f.
        latitude = (defaultsMask & 1) != 0 ? 0.0d : latitude;
        longitude = (defaultsMask & 2) != 0 ? 0.0d : longitude;
        zoomLevel = (defaultsMask & 4) != 0 ? 0.0f : zoomLevel;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoomLevel = zoomLevel;
        this.type = null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationMap)) {
            return false;
        }
        LocationMap locationMap = (LocationMap) obj;
        // Double.compare and Float.compare count NaN as equal to itself and 0.0 as different from
        // -0.0, which matches the bit-based hash below.
        if (Double.compare(this.latitude, locationMap.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, locationMap.longitude) != 0) {
            return false;
        }
        if (Float.compare(this.zoomLevel, locationMap.zoomLevel) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.type, (Object) locationMap.type)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds each double's 64 bits into 32 by xoring the high half into the low half, the same
        // way Double.hashCode does.
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        int hashCode = ((((int) (latitudeBits ^ (latitudeBits >>> 32)) * 31) + (int) (longitudeBits ^ (longitudeBits >>> 32))) * 31 + Float.floatToIntBits(this.zoomLevel)) * 31;
        return hashCode + (this.type == null ? 0 : this.type.hashCode());
    }

    public String toString() {
        return "LocationMap(latitude=" + this.latitude + ", longitude=" + this.longitude + ", zoomLevel=" + this.zoomLevel + ", type=" + this.type + ')';
    }

}
