// Written from its callers (CountryPickerBindingInflater builds it; SearchFragment and b_2 kind 24 read its views).
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and dialogCountryPickerContainer are both ConstraintLayout. getRoot returns only
 * rootView, so code that needs the inner container must use its field.
 */
public final class DialogCountryPickerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout dialogCountryPickerContainer;
    /**
     * The progress bar, list and search view are only held here; nothing in this class shows,
     * fills or listens to them.
     */
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SearchView searchView;

    /**
     * The two ConstraintLayout arguments come first. Swapping them compiles but makes getRoot
     * return the inner container.
     */
    public DialogCountryPickerBinding(ConstraintLayout rootView, ConstraintLayout dialogCountryPickerContainer, ProgressBar progressBar, RecyclerView recyclerView, SearchView searchView) {
        this.rootView = rootView;
        this.dialogCountryPickerContainer = dialogCountryPickerContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
