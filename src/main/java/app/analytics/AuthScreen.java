// Written from its callers (PagedListViewModel reports its screen as BaseViewModel(AuthScreen.DEFAULT, AuthAction.PROFILE)).
package app.analytics;

import app.auth.CardInfoFetchTask;

/** Screen names reported with the profile screens' view events. */
public enum AuthScreen implements CardInfoFetchTask {
    /**
     * A constant without a body has the enum's own class, so view events log it as AuthScreen.
     */
    DEFAULT
}
