/*
 * Immutable AddressAction holding an optional Address. Equality, hash and text form depend only on
 * that address.
 */
package app.ui.event;

import com.draririo.ev.msp.domain.models.account.Address;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateAddressState extends AddressAction {

    public final Address address;

    public UpdateAddressState(Address address) {
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateAddressState)) {
            return false;
        }

        UpdateAddressState otherState = (UpdateAddressState) other;
        // Intrinsics.areEqual treats two null addresses as equal and otherwise defers to
        // Address.equals.
        if (!Intrinsics.areEqual(address, otherState.address)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null address hashes to 0, consistent with equals matching two nulls.
        if (address == null) {
            return 0;
        }

        return address.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateAddress(address=" + address + ")";
    }
}
