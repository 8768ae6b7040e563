package app.viewmodel;

import app.ui2.BaseViewModel;

/**
 * Screen model with no screen and no state.
 */
public final class StubViewModel extends BaseViewModel {
    public StubViewModel() {
        super(null, null);
    }
}
