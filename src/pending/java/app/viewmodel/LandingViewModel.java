package app.viewmodel;

import app.navigation.AuthAction;
import app.navigation.ScreenRoute;
import app.ui2.BaseViewModel;

/**
 * Fixed to the landing route and landing auth action.
 */
public final class LandingViewModel extends BaseViewModel {
    public LandingViewModel() {
        super(ScreenRoute.LANDING, AuthAction.LANDING_PAGE);
    }
}
