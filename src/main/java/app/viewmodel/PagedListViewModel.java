/*
 * Loads a list one page at a time: each loadNextPage call advances currentPage, posts a loading
 * event to state and launches favoriteLocationsSync in the view model's scope with the new page
 * index. currentPage starts at -1, so the first call requests page 0, and hasMore gates every
 * call.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.account.UserLocationsUseCase;
import app.auth.AuthAction;
import app.analytics.AuthScreen;
import androidx.lifecycle.ViewModelKt;
import app.main.ErrorMessageMapper;
import app.ui.event.DisplayLoading3;
import app.ui2.BaseViewModel;

public final class PagedListViewModel extends BaseViewModel {

    public final UserLocationsUseCase useCase;

    public final MutableLiveData state;
    public final int pageSize;
    public int currentPage;
    /**
     * loadNextPage does nothing once this is false, and no code in this class clears it.
     */
    public boolean hasMore;

    public final ErrorMessageMapper handlingErrorsServer;

    public PagedListViewModel(UserLocationsUseCase userLocationsUseCase, ErrorMessageMapper errorMessageMapper) {
        super(AuthScreen.DEFAULT, AuthAction.PROFILE);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userLocationsUseCase, "useCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessageMapper, "handlingErrorsServer");
        this.useCase = userLocationsUseCase;
        this.handlingErrorsServer = errorMessageMapper;
        this.state = new MutableLiveData();
        this.pageSize = 30;
        this.hasMore = true;
        this.currentPage = -1;
    }

    public final void loadNextPage() {
        if (this.hasMore) {
            // The page counter moves before the coroutine starts, so two quick calls request pages
            // 0 and 1 without waiting. i holds the value each launch is given.
            int i = this.currentPage + 1;
            this.currentPage = i;
            this.state.setValue(new DisplayLoading3(true));
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> FavoriteLocationsSyncKt.favoriteLocationsSync(this, i, k));
        }
    }
}
