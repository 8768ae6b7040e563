/*
 * A link event holding one cost description link string, from which its equality, hashing and text
 * are all derived.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class ClickOnCostDescriptionLink2 extends LinkEvent {
    /**
     * The constructor does not null-check this field, and equals compares it through
     * Intrinsics.areEqual, which accepts null on either side.
     */
    public final String costDescriptionLink;

    public ClickOnCostDescriptionLink2(String costDescriptionLink) {
        this.costDescriptionLink = costDescriptionLink;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickOnCostDescriptionLink2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.costDescriptionLink, ((ClickOnCostDescriptionLink2) obj).costDescriptionLink)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.costDescriptionLink.hashCode();
    }

    @Override
    public final String toString() {
        // The printed name leaves off the trailing 2 of the class name, so the text reads
        // ClickOnCostDescriptionLink(costDescriptionLink=...).
        return new StringBuilder("ClickOnCostDescriptionLink(costDescriptionLink=").append(this.costDescriptionLink).append(")").toString();
    }
}
