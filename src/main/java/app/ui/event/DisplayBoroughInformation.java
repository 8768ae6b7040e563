/*
 * Immutable address action carrying whether borough information is shown, the list to show and an
 * optional selected entry. Equality and hashing cover all three fields. selectedEmsp may be null,
 * while the constructor refuses a null listEmsp.
 */
package app.ui.event;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayBoroughInformation extends AddressAction {
    public final boolean display;
    /**
     * Never null, because the constructor rejects null, so hashCode can call listEmsp.hashCode()
     * without a check.
     */
    public final List listEmsp;
    /**
     * May be null; equals compares it null-safely and hashCode counts null as 0.
     */
    public final String selectedEmsp;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayBoroughInformation)) {
            return false;
        }
        DisplayBoroughInformation displayBoroughInformation = (DisplayBoroughInformation) other;
        if (this.display != displayBoroughInformation.display || !Intrinsics.areEqual(this.listEmsp, displayBoroughInformation.listEmsp) || !Intrinsics.areEqual(this.selectedEmsp, displayBoroughInformation.selectedEmsp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int displayHash = this.display ? 1 : 0;
        // Folds display, then the list, then selectedEmsp with factor 31. For example, display
        // true, an empty list (hash 1) and null selectedEmsp give (1 + 31) * 31 + 0 = 992.
        int result = (this.listEmsp.hashCode() + displayHash * 31) * 31;
        String selectedEmsp = this.selectedEmsp;
        return result + (selectedEmsp == null ? 0 : selectedEmsp.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DisplayBoroughInformation(display=");
        sb.append(this.display);
        sb.append(", listEmsp=");
        sb.append(this.listEmsp);
        sb.append(", selectedEmsp=");
        return sb.append(this.selectedEmsp).append(")").toString();
    }

    public DisplayBoroughInformation(boolean display, List listEmsp, String selectedEmsp) {
        Intrinsics.checkNotNullParameter(listEmsp, "listEmsp");
        this.display = display;
        this.listEmsp = listEmsp;
        this.selectedEmsp = selectedEmsp;
    }
}
