/*
 * Holds one charging location as an immutable value: identity, postal address, coordinates,
 * availability text, charging stations, power and EVSE figures, reservability, data source, vendor
 * and CPO references. Every field is public and final and is set once by the twenty-argument
 * constructor. The static copy builds a new instance by choosing, field by field, between an
 * existing location and defaults or arguments under a bit mask. equals, hashCode and toString each
 * walk all twenty fields in constructor order. Because it implements java.io.Serializable, an
 * instance can only be written by Java serialization if the objects in its fields are serializable
 * too.
 */
package com.draririo.ev.msp.domain.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.domain.CpoId;
import app.domain.DataSource;

import kotlin.jvm.internal.Intrinsics;

public final class Location implements Serializable {
    /**
     * Raw list that may hold null; equals compares it element-wise through List.equals, and
     * hashCode counts null as 0.
     */
    public final List chargingStations;
    public final String city;
    public final String country;
    public final CpoId cpoId;
    public final String formattedAddress;
    public final String id;
    public final boolean isReservable;
    public final double latitude;
    /**
     * The only reference the constructor rejects when null.
     */
    public final DataSource locationType;
    public final int locationMaxPower;
    public final double longitude;
    public final String name;
    public final String numberOfAvailability;
    public final String recoveredNumberOfAvailability;
    public final String status;
    public final String street;
    public final String streetNumber;
    public final int totalEvseNumber;
    public final String vendorId;
    public final String zipCode;

    /**
     * Stores every argument as given: the list reference is kept, not copied, and only
     * locationType is null-checked, so null for any other reference passes here.
     */
    public Location(String id, String name, String status, String city, String street, String streetNumber, String country, String zipCode, double latitude, double longitude, String numberOfAvailability, List chargingStations, int locationMaxPower, String recoveredNumberOfAvailability, int totalEvseNumber, boolean isReservable, DataSource locationType, String vendorId, CpoId cpoId, String formattedAddress) {
        Intrinsics.checkNotNullParameter(locationType, "locationType");
        this.id = id;
        this.name = name;
        this.status = status;
        this.city = city;
        this.street = street;
        this.streetNumber = streetNumber;
        this.country = country;
        this.zipCode = zipCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.numberOfAvailability = numberOfAvailability;
        this.chargingStations = chargingStations;
        this.locationMaxPower = locationMaxPower;
        this.recoveredNumberOfAvailability = recoveredNumberOfAvailability;
        this.totalEvseNumber = totalEvseNumber;
        this.isReservable = isReservable;
        this.locationType = locationType;
        this.vendorId = vendorId;
        this.cpoId = cpoId;
        this.formattedAddress = formattedAddress;
    }

    // Fields whose bit is set in mask are taken from location; the others take the given value or null/zero/false.
    public static Location copy(Location location, String numberOfAvailability, ArrayList chargingStations, int totalEvseNumber, DataSource locationType, int mask) {
        // Each mask bit follows constructor order, one field per power of two: 1 id, 2 name, 4
        // status, 8 city, 16 street, 32 streetNumber, 64 country, 128 zipCode, 256 latitude, 512
        // longitude, 1024 numberOfAvailability, 2048 chargingStations, 4096 locationMaxPower, 8192
        // recoveredNumberOfAvailability, 16384 totalEvseNumber, 32768 isReservable, 65536
        // locationType, 131072 vendorId, 262144 cpoId, 524288 formattedAddress. The twenty bits
        // sum to 1048575, which copies every field.
        String newId;
        if ((mask & 1) != 0) {
            newId = location.id;
        } else {
            newId = null;
        }
        String newName;
        if ((mask & 2) != 0) {
            newName = location.name;
        } else {
            newName = null;
        }
        String newStatus;
        if ((mask & 4) != 0) {
            newStatus = location.status;
        } else {
            newStatus = null;
        }
        String newCity;
        if ((mask & 8) != 0) {
            newCity = location.city;
        } else {
            newCity = null;
        }
        String newStreet;
        if ((mask & 16) != 0) {
            newStreet = location.street;
        } else {
            newStreet = null;
        }
        String newStreetNumber;
        if ((mask & 32) != 0) {
            newStreetNumber = location.streetNumber;
        } else {
            newStreetNumber = null;
        }
        String newCountry;
        if ((mask & 64) != 0) {
            newCountry = location.country;
        } else {
            newCountry = null;
        }
        String newZipCode;
        if ((mask & 128) != 0) {
            newZipCode = location.zipCode;
        } else {
            newZipCode = null;
        }
        // A clear bit gives 0.0, which equals and hashCode treat exactly like a stored zero
        // coordinate.
        double newLatitude;
        if ((mask & 256) != 0) {
            newLatitude = location.latitude;
        } else {
            newLatitude = 0.0;
        }
        double newLongitude;
        if ((mask & 512) != 0) {
            newLongitude = location.longitude;
        } else {
            newLongitude = 0.0;
        }
        // Only four fields fall back to an argument when their bit is clear: numberOfAvailability,
        // chargingStations, totalEvseNumber and locationType. For example, mask 963583 is 1048575
        // minus 1024, 2048, 16384 and 65536, so it keeps everything else from location and takes
        // those four from the arguments.
        String newNumberOfAvailability;
        if ((mask & 1024) != 0) {
            newNumberOfAvailability = location.numberOfAvailability;
        } else {
            newNumberOfAvailability = numberOfAvailability;
        }
        List newChargingStations;
        if ((mask & 2048) != 0) {
            newChargingStations = location.chargingStations;
        } else {
            newChargingStations = chargingStations;
        }
        // Bits 4096 and 32768 clear give 0 and false; no argument can supply these two.
        int newLocationMaxPower;
        if ((mask & 4096) != 0) {
            newLocationMaxPower = location.locationMaxPower;
        } else {
            newLocationMaxPower = 0;
        }
        String newRecoveredNumberOfAvailability;
        if ((mask & 8192) != 0) {
            newRecoveredNumberOfAvailability = location.recoveredNumberOfAvailability;
        } else {
            newRecoveredNumberOfAvailability = null;
        }
        int newTotalEvseNumber;
        if ((mask & 16384) != 0) {
            newTotalEvseNumber = location.totalEvseNumber;
        } else {
            newTotalEvseNumber = totalEvseNumber;
        }
        boolean newIsReservable;
        if ((32768 & mask) != 0) {
            newIsReservable = location.isReservable;
        } else {
            newIsReservable = false;
        }
        DataSource newLocationType;
        if ((65536 & mask) != 0) {
            newLocationType = location.locationType;
        } else {
            newLocationType = locationType;
        }
        String newVendorId;
        if ((131072 & mask) != 0) {
            newVendorId = location.vendorId;
        } else {
            newVendorId = null;
        }
        CpoId newCpoId;
        if ((262144 & mask) != 0) {
            newCpoId = location.cpoId;
        } else {
            newCpoId = null;
        }
        String newFormattedAddress;
        if ((mask & 524288) != 0) {
            newFormattedAddress = location.formattedAddress;
        } else {
            newFormattedAddress = null;
        }
        // These checks run on the values already chosen. A clear bit 1, 8192 or 262144 leaves null
        // and always throws here. With bit 1024 or 65536 clear, a null argument throws. Because
        // the checks come before construction, no instance is built on failure.
        Intrinsics.checkNotNullParameter(newId, "id");
        Intrinsics.checkNotNullParameter(newNumberOfAvailability, "numberOfAvailability");
        Intrinsics.checkNotNullParameter(newRecoveredNumberOfAvailability, "recoveredNumberOfAvailability");
        Intrinsics.checkNotNullParameter(newLocationType, "locationType");
        Intrinsics.checkNotNullParameter(newCpoId, "cpoId");
        return new Location(newId, newName, newStatus, newCity, newStreet, newStreetNumber, newCountry, newZipCode, newLatitude, newLongitude, newNumberOfAvailability, newChargingStations, newLocationMaxPower, newRecoveredNumberOfAvailability, newTotalEvseNumber, newIsReservable, newLocationType, newVendorId, newCpoId, newFormattedAddress);
    }

    /**
     * Both sides' fields are compared in constructor order, and the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Location)) {
            return false;
        }
        Location location = (Location) obj;
        // areEqual accepts null on either side and otherwise calls equals.
        if (!Intrinsics.areEqual(this.id, location.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, location.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, location.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, location.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.street, location.street)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streetNumber, location.streetNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, location.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zipCode, location.zipCode)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, and hashCode's
        // bit-based mixing follows the same rules.
        if (Double.compare(this.latitude, location.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, location.longitude) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.numberOfAvailability, location.numberOfAvailability)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chargingStations, location.chargingStations)) {
            return false;
        }
        if (this.locationMaxPower != location.locationMaxPower) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recoveredNumberOfAvailability, location.recoveredNumberOfAvailability)) {
            return false;
        }
        if (this.totalEvseNumber != location.totalEvseNumber) {
            return false;
        }
        if (this.isReservable != location.isReservable) {
            return false;
        }
        // locationType and cpoId are compared by identity, not equals, so two distinct but equal
        // CpoId objects make the locations unequal.
        if (this.locationType != location.locationType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vendorId, location.vendorId)) {
            return false;
        }
        if (this.cpoId != location.cpoId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formattedAddress, location.formattedAddress)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in constructor order with multiplier 31. Nullable fields contribute 0 when
     * null.
     */
    @Override
    public final int hashCode() {
        // id, numberOfAvailability, recoveredNumberOfAvailability, locationType and cpoId are
        // dereferenced directly, so hashCode throws NullPointerException if any of them is null.
        int result = this.id.hashCode() * 31;
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (result + (this.status == null ? 0 : this.status.hashCode())) * 31;
        result = (result + (this.city == null ? 0 : this.city.hashCode())) * 31;
        result = (result + (this.street == null ? 0 : this.street.hashCode())) * 31;
        result = (result + (this.streetNumber == null ? 0 : this.streetNumber.hashCode())) * 31;
        result = (result + (this.country == null ? 0 : this.country.hashCode())) * 31;
        result = (result + (this.zipCode == null ? 0 : this.zipCode.hashCode())) * 31;
        // Each double is reduced to an int by XOR-ing the high and low halves of its raw bits, the
        // same mixing Double.hashCode uses.
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        // Latitude and longitude are folded in one expression: latitude is added, then the sum is
        // multiplied by 31, longitude is added, and the result is multiplied by 31 again.
        result = ((result + (int) (latitudeBits ^ (latitudeBits >>> 32))) * 31 + (int) (longitudeBits ^ (longitudeBits >>> 32))) * 31;
        result = (result + this.numberOfAvailability.hashCode()) * 31;
        result = ((result + (this.chargingStations == null ? 0 : this.chargingStations.hashCode())) * 31 + this.locationMaxPower) * 31;
        result = ((result + this.recoveredNumberOfAvailability.hashCode()) * 31 + this.totalEvseNumber) * 31;
        // The boolean contributes 1 for true and 0 for false.
        result = (result + (this.isReservable ? 1 : 0)) * 31;
        result = (this.locationType.hashCode() + result) * 31;
        result = (result + (this.vendorId == null ? 0 : this.vendorId.hashCode())) * 31;
        result = (this.cpoId.hashCode() + result) * 31;
        return result + (this.formattedAddress == null ? 0 : this.formattedAddress.hashCode());
    }

    /**
     * Lists every field in constructor order as name=value. Nulls print as the text null, and the
     * list prints through its own toString.
     */
    @Override
    public final String toString() {
        return "Location(id=" + this.id + ", name=" + this.name + ", status=" + this.status + ", city=" + this.city + ", street=" + this.street + ", streetNumber=" + this.streetNumber + ", country=" + this.country + ", zipCode=" + this.zipCode + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", numberOfAvailability=" + this.numberOfAvailability + ", chargingStations=" + this.chargingStations + ", locationMaxPower=" + this.locationMaxPower + ", recoveredNumberOfAvailability=" + this.recoveredNumberOfAvailability + ", totalEvseNumber=" + this.totalEvseNumber + ", isReservable=" + this.isReservable + ", locationType=" + this.locationType + ", vendorId=" + this.vendorId + ", cpoId=" + this.cpoId + ", formattedAddress=" + this.formattedAddress + ')';
    }
}
