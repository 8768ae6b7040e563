// Written from its callers (MainFlowCollector reports the app-update pop-up as updateChapter(PopUpChapter.INSTANCE, AuthAction.POP_UP)).
package app.tracking;

import app.auth.CardInfoFetchTask;

/** The screen name of the app-update pop-up. */
public final class PopUpChapter implements CardInfoFetchTask {
    public static final PopUpChapter INSTANCE = new PopUpChapter();

    /**
     * Private, so INSTANCE stays the only pop-up value callers pass, and identity checks against
     * it hold.
     */
    private PopUpChapter() {
    }
}
