/*
 * Immutable record of one reservation transaction: identifiers, display names, a start date
 * string, duration, status, time left and a progress percentage, all stored exactly as passed.
 * equals compares all nine fields in declaration order, and hashCode combines the same nine in the
 * same order, so the two stay consistent. No value is checked or derived here, so any link between
 * duration, leftTime and progressPercent is up to the caller.
 */
package app.domain;

import com.draririo.ev.msp.domain.models.TransactionStatus;
import kotlin.jvm.internal.Intrinsics;

public final class ReservationTransaction2 {
    public final String id;
    public final String startDate;
    public final String locationName;
    public final String evseName;
    public final String locationId;
    public final long duration;
    public final TransactionStatus transactionStatus;
    public final long leftTime;
    public final int progressPercent;

    public ReservationTransaction2(String id, String startDate, String locationName, String evseName, String locationId, long duration, TransactionStatus transactionStatus, long leftTime, int progressPercent) {
        this.id = id;
        this.startDate = startDate;
        this.locationName = locationName;
        this.evseName = evseName;
        this.locationId = locationId;
        this.duration = duration;
        this.transactionStatus = transactionStatus;
        this.leftTime = leftTime;
        this.progressPercent = progressPercent;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReservationTransaction2)) {
            return false;
        }

        ReservationTransaction2 reservationTransaction = (ReservationTransaction2) obj;
        if (!Intrinsics.areEqual(this.id, reservationTransaction.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, reservationTransaction.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationName, reservationTransaction.locationName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.evseName, reservationTransaction.evseName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationId, reservationTransaction.locationId)) {
            return false;
        }
        if (this.duration != reservationTransaction.duration) {
            return false;
        }
        // transactionStatus is compared by reference rather than with equals, so two instances
        // match only when they hold the same status object.
        if (this.transactionStatus != reservationTransaction.transactionStatus) {
            return false;
        }
        if (this.leftTime != reservationTransaction.leftTime) {
            return false;
        }
        if (this.progressPercent != reservationTransaction.progressPercent) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // id and startDate are hashed without a null check, unlike locationName, evseName and
        // locationId, so hashing expects those two to be non-null.
        int hashCode = ((((((this.id.hashCode() * 31) + this.startDate.hashCode()) * 31) + (this.locationName == null ? 0 : this.locationName.hashCode())) * 31) + (this.evseName == null ? 0 : this.evseName.hashCode())) * 31;
        String locationId = this.locationId;
        // Each long is folded to an int by xoring its high 32 bits into its low 32. For a duration
        // of 5000 the high half is 0, so it contributes 5000 before the next multiply by 31.
        return ((((((((hashCode + (locationId == null ? 0 : locationId.hashCode())) * 31) + ((int) (this.duration ^ (this.duration >>> 32)))) * 31) + (this.transactionStatus != null ? this.transactionStatus.hashCode() : 0)) * 31) + ((int) (this.leftTime ^ (this.leftTime >>> 32)))) * 31) + this.progressPercent;
    }

    public String toString() {
        return "ReservationTransaction(id=" + this.id + ", startDate=" + this.startDate + ", locationName=" + this.locationName + ", evseName=" + this.evseName + ", locationId=" + this.locationId + ", duration=" + this.duration + ", transactionStatus=" + this.transactionStatus + ", leftTime=" + this.leftTime + ", progressPercent=" + this.progressPercent + ")";
    }

}
