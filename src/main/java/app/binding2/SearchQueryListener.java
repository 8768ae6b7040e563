package app.binding2;

import androidx.appcompat.widget.SearchView;

/**
 * Query listener bound to the SearchFragment that created it.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final SearchFragment owner;

    public SearchQueryListener(SearchFragment owner) {
        this.owner = owner;
    }

    // (written: the OnQueryTextListener methods were lost) the typed text filters the country list.
    @Override
    public boolean onQueryTextChange(String newText) {
        owner.adapter.getFilter().filter(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        owner.adapter.getFilter().filter(query);
        return true;
    }
}
