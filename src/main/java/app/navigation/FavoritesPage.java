// Written from its callers (FavoritesViewModel reports FavoritesPage.INFO as its screen name to BaseViewModel).
package app.navigation;

import cta.state.CtaState;

public final class FavoritesPage extends CtaState {
    /**
     * Created once when the class loads; the implicit public constructor still permits further
     * instances.
     */
    public static final FavoritesPage INFO = new FavoritesPage();
}
