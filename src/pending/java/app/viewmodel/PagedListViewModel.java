package app.viewmodel;

import androidx.lifecycle.p0_2;
import app.account.UserLocationsUseCase;
import app.analytics.AuthAction;
import app.analytics.AuthScreen;
import app.domain.ViewModelScopes;
import app.main.ErrorMessageMapper;
import app.ui.event.DisplayLoading3;
import app.ui2.BaseViewModel;

/**
 * Pages through user locations; pages start at index 0 and stop once hasMore is false.
 */
public final class PagedListViewModel extends BaseViewModel {

    public final UserLocationsUseCase useCase;

    public final p0_2 state;
    public final int pageSize;
    public int currentPage;
    public boolean hasMore;

    public final ErrorMessageMapper handlingErrorsServer;

    public PagedListViewModel(UserLocationsUseCase userLocationsUseCase, ErrorMessageMapper errorMessageMapper) {
        super(AuthScreen.DEFAULT, AuthAction.PROFILE);
        lb.r_2.l(userLocationsUseCase, "useCase");
        lb.r_2.l(errorMessageMapper, "handlingErrorsServer");
        this.useCase = userLocationsUseCase;
        this.handlingErrorsServer = errorMessageMapper;
        this.state = new p0_2();
        this.pageSize = 30;
        this.hasMore = true;
        // -1 so the first loadNextPage requests page 0.
        this.currentPage = -1;
    }

    public final void loadNextPage() {
        // When no pages remain this does nothing, including no loading event.
        if (this.hasMore) {
            // Page is advanced before the request, so a failed load is not retried by calling
            // again.
            int i = this.currentPage + 1;
            this.currentPage = i;
            this.state.h(new DisplayLoading3(true));
            m7.s_2.w(ViewModelScopes.viewModelScope(this), null, 0, new FavoriteLocationsSync(this, i, null), 3);
        }
    }
}
