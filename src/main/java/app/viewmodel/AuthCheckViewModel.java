/*
 * Decides one of three authentication outcomes and posts it on a SingleLiveEvent. When no check is
 * wanted it posts a popup dismissal. Otherwise it asks the session use case's isLoggedIn and posts
 * Authenticated or NotAuthenticated.
 */
package app.viewmodel;

import app.event.Authenticated;
import app.ui.event.DismissPopup;
import app.event.NotAuthenticated;

public final class AuthCheckViewModel extends app.ui2.BaseViewModel {
    public final app.account.SessionUseCase checkIsAlreadyAuthenticated;
    public final app.main.SingleLiveEvent authState;

    public AuthCheckViewModel(app.account.SessionUseCase checkIsAlreadyAuthenticated) {
        super(null, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkIsAlreadyAuthenticated, "checkIsAlreadyAuthenticated");
        this.checkIsAlreadyAuthenticated = checkIsAlreadyAuthenticated;
        this.authState = new app.main.SingleLiveEvent();
    }

    /**
     * The outcome goes out through postValue, so this may be called from any thread and observers
     * receive it later on the main thread. With shouldCheck false, the session use case is never
     * consulted.
     */
    public final void checkAuthentication(boolean shouldCheck) {
        androidx.lifecycle.MutableLiveData liveData = authState;
        if (!shouldCheck) {
            liveData.postValue(DismissPopup.INSTANCE);
        } else if (checkIsAlreadyAuthenticated.isLoggedIn()) {
            liveData.postValue(Authenticated.INSTANCE);
        } else {
            liveData.postValue(NotAuthenticated.INSTANCE);
        }
    }
}
