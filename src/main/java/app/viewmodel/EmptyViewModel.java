/*
 * A view model with no fields or methods, passing null for both BaseViewModel constructor
 * arguments.
 */
package app.viewmodel;

import app.ui2.BaseViewModel;

public final class EmptyViewModel extends BaseViewModel {
    public EmptyViewModel() {
        super(null, null);
    }
}
