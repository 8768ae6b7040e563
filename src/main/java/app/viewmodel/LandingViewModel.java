/*
 * Gives the landing screen a view model bound to a fixed route and the landing-page auth action.
 */
package app.viewmodel;

import app.auth.AuthAction;
import cta.state.ScreenRoute;
import app.ui2.BaseViewModel;

public final class LandingViewModel extends BaseViewModel {
    public LandingViewModel() {
        super(ScreenRoute.INSTANCE, AuthAction.LANDING_PAGE);
    }
}
