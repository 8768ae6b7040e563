/*
 * ConfirmationType subtype carrying a reservation duration string; the superclass value is always
 * 0, so instances differ only by duration.
 */
package app.charging.uimodel;

import com.draririo.ev.msp.uiModel.ConfirmationType;
import kotlin.jvm.internal.Intrinsics;

public final class ReservationAccepted extends ConfirmationType {
    /** Reservation duration */
    public final String duration;

    /**
     * Constructor
     * @param duration Reservation duration
     */
    public ReservationAccepted(String duration) {
        super(0);
        this.duration = duration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReservationAccepted)) return false;
        ReservationAccepted that = (ReservationAccepted) other;
        // Two null durations count as equal, and hashCode maps null to 0 to match.
        if (!Intrinsics.areEqual(this.duration, that.duration)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return (duration == null ? 0 : duration.hashCode());
    }

    @Override
    public String toString() {
        return "ReservationAccepted(duration=" + duration + ")";
    }
}
