package app.ui.event;

import lb.r_2;

/**
 * Event carrying a link string; equality follows the link.
 */
public final class ClickOnCostDescriptionLink extends ProductEvent {

    public final String link;

    public ClickOnCostDescriptionLink(String link) {
        super();
        // r_2.l receives the link and its name; hashCode dereferences it directly.
        r_2.l(link, "link");
        this.link = link;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClickOnCostDescriptionLink)) return false;
        ClickOnCostDescriptionLink clickOnCostDescriptionLink = (ClickOnCostDescriptionLink) o;
        return r_2.d(link, clickOnCostDescriptionLink.link);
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
