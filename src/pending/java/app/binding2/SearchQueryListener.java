package app.binding2;

import m.b3_2;

/**
 * Query listener bound to the SearchFragment that created it.
 */
public final class SearchQueryListener implements b3_2 {

    public final SearchFragment owner;

    public SearchQueryListener(SearchFragment owner) {
        this.owner = owner;
    }
}
