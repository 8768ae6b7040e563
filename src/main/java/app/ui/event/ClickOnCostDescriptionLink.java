/*
 * Product event wrapping a single non-null link string, with equality and hash taken solely from
 * that string.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class ClickOnCostDescriptionLink extends ProductEvent {

    public final String link;

    public ClickOnCostDescriptionLink(String link) {
        super();
        // Intrinsics.checkNotNullParameter receives the link and its name; hashCode dereferences it directly.
        Intrinsics.checkNotNullParameter(link, "link");
        this.link = link;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClickOnCostDescriptionLink)) return false;
        ClickOnCostDescriptionLink clickOnCostDescriptionLink = (ClickOnCostDescriptionLink) o;
        // Two events match when their links are equal by String.equals, and hashCode returns the
        // same string's hash, so matching events hash alike.
        return Intrinsics.areEqual(link, clickOnCostDescriptionLink.link);
    }

    @Override
    public int hashCode() {
        return link.hashCode();
    }

    @Override
    public String toString() {
        return "ClickOnCostDescriptionLink(link=" + link + ")";
    }
}
