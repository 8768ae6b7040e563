/*
 * Address event carrying a possibly null Address; equality and hash both tolerate null, and a null
 * address hashes to 0.
 */
package app.ui.event;

import com.draririo.ev.msp.domain.models.account.Address;
import kotlin.jvm.internal.Intrinsics;

public final class SendUpdateAddressEvent extends AddressEvent {

    public final Address address;

    public SendUpdateAddressEvent(Address address) {
        // No null check is made here, so a null address is stored, printed as null, and compared
        // equal to another null.
        this.address = address;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SendUpdateAddressEvent)) return false;
        SendUpdateAddressEvent sendUpdateAddressEvent = (SendUpdateAddressEvent) o;
        // Intrinsics.areEqual compares the two addresses; see its own code for null handling.
        return Intrinsics.areEqual(address, sendUpdateAddressEvent.address);
    }

    @Override
    public int hashCode() {
        return address == null ? 0 : address.hashCode();
    }

    @Override
    public String toString() {
        return "SendUpdateAddressEvent(address=" + address + ")";
    }
}
