package app.viewmodel;

import app.account.NavigationTracker;
import app.account.PaymentMeansRepositoryUseCase;
import app.account.UserNameProvider;
import app.charging.uimodel.FavoriteUiState;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.main.SingleLiveEvent;
import app.ui.event.LocationCleared;
import com.draririo.ev.msp.domain.models.Location;

/**
 * Tracks one location's favourite state, extending the lifecycle base class directly rather than
 * BaseViewModel.
 */
public final class FavoriteViewModel extends androidx.lifecycle.ViewModel {
    public final NavigationTracker sendGestureTrackerEvent;
    public final PaymentMeansRepositoryUseCase manageFavorite;
    public final UserNameProvider fetchUserId;
    public FavoriteUiState favoriteState;
    public Location location;
    public FavoriteUiState pendingState;
    public final SingleLiveEvent events;
    // Written from its callers (FetchByNameCoroutine, LocationSyncCoroutine emit each favourite lookup's Success into it):
    // the lookups' results go to the events the home screen observes. With a location shown, the result (the user's
    // bookmarks as the lookup or the toggle leaves them) opens the home location sheet for it, marked favourite when one matched; a failed lookup
    // (no signed-in user) shows it as not favourite. A save answers the list holding the location, a removal the list without it.
    public final kotlinx.coroutines.flow.FlowCollector delegate = (value, continuation) -> {
        Location shown = FavoriteViewModel.this.location;
        if (shown != null) {
            Object lookup = value instanceof app.result.Success ? ((app.result.Success) value).value : value;
            Object ids = lookup instanceof app.result.Success ? ((app.result.Success) lookup).value : null;
            boolean favorite = ids instanceof java.util.List && ((java.util.List) ids).contains(shown.id);
            FavoriteViewModel.this.events.setValue(new app.ui.event.ObservePaymentMeansContinuation(
                    new app.charging.uimodel.LocationUiModel(shown, favorite, java.util.Collections.emptyList(), false)));
        } else {
            FavoriteViewModel.this.events.setValue(value);
        }
        return kotlin.Unit.INSTANCE;
    };

    public FavoriteViewModel(NavigationTracker sendGestureTrackerEvent, PaymentMeansRepositoryUseCase manageFavorite, UserNameProvider fetchUserId) {
        super();
        Intrinsics.checkNotNullParameter(sendGestureTrackerEvent, "sendGestureTrackerEvent");
        Intrinsics.checkNotNullParameter(manageFavorite, "manageFavorite");
        Intrinsics.checkNotNullParameter(fetchUserId, "fetchUserId");
        this.sendGestureTrackerEvent = sendGestureTrackerEvent;
        this.manageFavorite = manageFavorite;
        this.fetchUserId = fetchUserId;
        this.events = new SingleLiveEvent();
    }

    /**
     * The location is cleared before the event is sent, so an observer reacting to it already sees
     * null.
     */
    public final void clearLocation() {
        this.location = null;
        this.events.setValue(LocationCleared.INSTANCE);
    }

    public final void toggleFavorite(Location location) {
        // The location shown in the home sheet (kept for the lookup's result and for the next resume).
        this.location = location;
        // Runs in the view model scope, so the favourite update is cancelled when the view model
        // is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, k) -> LocationSyncCoroutineKt.locationSyncCoroutine(this, location, k));
    }
}
