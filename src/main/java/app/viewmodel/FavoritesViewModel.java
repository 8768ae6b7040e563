/*
 * Holds the favorites screen's collaborators and its favorites list, and starts a refresh on
 * demand. refreshFavorites logs the calling thread at debug level and launches a
 * ChargeRetrySuspend built with this view model in viewModelScope. favorites starts as an empty
 * list and pending is the screen's event holder.
 */
package app.viewmodel;

import java.util.List;

import app.account.LocationsUseCase;
import app.account.UserNameProvider;
import app.account.PaymentMeansRepositoryUseCase;
import app.main.ErrorMessageMapper;
import app.main.SingleLiveEvent;
import app.ui2.BaseViewModel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.auth.AuthAction;
import app.navigation.FavoritesPage;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FavoritesViewModel extends BaseViewModel {
    public final LocationsUseCase fetchLocationListFavorites;
    public final UserNameProvider fetchUserId;
    public final PaymentMeansRepositoryUseCase manageFavorite;
    public final ErrorMessageMapper handlingErrorsServer;
    public final Logger logger;
    public final SingleLiveEvent pending;
    public List favorites;

    public FavoritesViewModel(LocationsUseCase fetchLocationListFavorites, UserNameProvider fetchUserId, PaymentMeansRepositoryUseCase manageFavorite, ErrorMessageMapper handlingErrorsServer) {
        // Passes FavoritesPage.INFO and AuthAction.MAP to the base view model.
        super(FavoritesPage.INFO, AuthAction.MAP);
        Intrinsics.checkNotNullParameter(fetchLocationListFavorites, "fetchLocationListFavorites");
        Intrinsics.checkNotNullParameter(fetchUserId, "fetchUserId");
        Intrinsics.checkNotNullParameter(manageFavorite, "manageFavorite");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        this.fetchLocationListFavorites = fetchLocationListFavorites;
        this.fetchUserId = fetchUserId;
        this.manageFavorite = manageFavorite;
        this.handlingErrorsServer = handlingErrorsServer;
        // The logger is named by the simple class name, "FavoritesViewModel".
        this.logger = LoggerFactory.getLogger(FavoritesViewModel.class.getSimpleName());
        this.pending = new SingleLiveEvent();
        // Starts empty rather than null, so readers can iterate it before the first load.
        this.favorites = CollectionsKt.emptyList();
    }

    public final void refreshFavorites() {
        // The message is built on each call, even when debug logging is off.
        String message = "I'm working in thread " + Thread.currentThread().getName();
        logger.debug(message);
        // Each call launches another coroutine with default start; coroutines launched earlier are
        // not cancelled here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChargeRetrySuspend(this));
    }
}
