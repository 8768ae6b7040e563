// Written from its callers (OffersProposalsFragment observes events with FragmentEventHandler kind 4; OffersProposalsNavigator posts the "good idea" / "no thanks" choice on it).
package app.viewmodel;

import app.main.SingleLiveEvent;
import app.ui2.BaseViewModel;

/** The offers proposal screen: its two buttons become one-shot navigation events. */
public final class OffersProposalsViewModel extends BaseViewModel {
    /**
     * The view model's only state is events, one SingleLiveEvent that the screen observes and the
     * navigator posts the user's choice on; the constructor passes null for both BaseViewModel
     * arguments.
     */
    public final SingleLiveEvent events = new SingleLiveEvent();

    public OffersProposalsViewModel() {
        super(null, null);
    }
}
