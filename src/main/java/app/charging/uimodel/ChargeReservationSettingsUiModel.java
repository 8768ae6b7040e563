/*
 * Turns an optional ReferenceReservation and two location flags into display values: whether
 * booking is active, and the maximum reservation duration as a text number of hours. Both derived
 * fields are computed once in the constructor, and equality, hashing and toString use only the
 * three constructor arguments.
 */
package app.charging.uimodel;

import com.draririo.ev.msp.domain.models.ReferenceReservation;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ChargeReservationSettingsUiModel implements Serializable {
    public final boolean isExternalLocation;
    public final boolean userIsSubscribed;
    public final ReferenceReservation allowBooking;
    public final boolean isActive;
    public final String durationHours;

    public ChargeReservationSettingsUiModel(boolean isExternalLocation, boolean userIsSubscribed, ReferenceReservation referenceReservation) {
        this.isExternalLocation = isExternalLocation;
        this.userIsSubscribed = userIsSubscribed;
        this.allowBooking = referenceReservation;
        // A null reservation means booking is off, so isActive falls back to false.
        boolean active = false;
        if (referenceReservation != null) {
            active = referenceReservation.reservationAllowed;
        }
        this.isActive = active;
        String str = null;
        Integer duration;
        // Assigns duration inside the condition so the null check and the read happen once.
        // durationHours stays null when either the reservation or its maximum duration is missing.
        if (referenceReservation != null && (duration = referenceReservation.maxReservationDuration) != null) {
            // Integer division by 60 drops any remainder, so a maximum of 150 gives "2" and
            // anything under 60 gives "0".
            str = Integer.valueOf(duration.intValue() / 60).toString();
        }
        this.durationHours = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChargeReservationSettingsUiModel)) {
            return false;
        }
        ChargeReservationSettingsUiModel chargeReservationSettingsUiModel = (ChargeReservationSettingsUiModel) obj;
        if (this.isExternalLocation != chargeReservationSettingsUiModel.isExternalLocation) {
            return false;
        }
        if (this.userIsSubscribed != chargeReservationSettingsUiModel.userIsSubscribed) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.allowBooking, (Object) chargeReservationSettingsUiModel.allowBooking)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = (((this.isExternalLocation ? 1 : 0) * 31) + (this.userIsSubscribed ? 1 : 0)) * 31;
        ReferenceReservation referenceReservation = this.allowBooking;
        return hashCode + (referenceReservation == null ? 0 : referenceReservation.hashCode());
    }

    public String toString() {
        return "ChargeReservationSettingsUiModel(isExternalLocation=" + this.isExternalLocation + ", userIsSubscribed=" + this.userIsSubscribed + ", allowBooking=" + this.allowBooking + ')';
    }
}
