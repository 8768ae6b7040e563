/*
 * Immutable pair of a badge serial and a service contract id, with value equality over both
 * fields; either field may be null.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;


public final class PostBadge {
    public final String badgeSerial;
    public final String serviceContractId;

    public PostBadge(String badgeSerial, String serviceContractId) {
        this.badgeSerial = badgeSerial;
        this.serviceContractId = serviceContractId;
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PostBadge)) {
            return false;
        }
        PostBadge other = (PostBadge) o;
        // Both fields use null-safe equality, so two badges whose fields are both null are equal.
        if (!Intrinsics.areEqual(this.badgeSerial, other.badgeSerial)) return false;
        return Intrinsics.areEqual(serviceContractId, other.serviceContractId);
    }

    @Override public int hashCode() {
        String s = this.badgeSerial;
        // Null fields add 0. With badgeSerial null and serviceContractId "A", the result is 31 × 0
        // + 65 = 65, where 65 is the hash of "A".
        int hash = s == null ? 0 : s.hashCode();
        hash = 31 * hash + (serviceContractId == null ? 0 : serviceContractId.hashCode());
        return hash;
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder("PostBadge(badgeSerial=").append(this.badgeSerial).append(", serviceContractId=");
        return sb.append(serviceContractId).append(")").toString();
    }
}
