package app.viewmodel;

import app.account.LocationRepositoryHolder;
import app.main.SingleLiveEvent;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the EVSE fetch dependency and a one-shot event queue; there is no logic beyond
 * construction.
 */
public final class FetchEvseViewModel extends BaseViewModel {

    public final LocationRepositoryHolder fetchEvse;

    public final SingleLiveEvent events;

    public FetchEvseViewModel(LocationRepositoryHolder fetchEvse) {
        Intrinsics.checkNotNullParameter(fetchEvse, "fetchEvse");
        super(null, null);
        this.fetchEvse = fetchEvse;
        this.events = new SingleLiveEvent();
    }
}
