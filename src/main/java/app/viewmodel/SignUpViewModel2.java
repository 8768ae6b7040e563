/*
 * Holds the sign-up screen's state and registers SignUpScreen with AuthAction.SIGN_UP in the base
 * class. It keeps the account type, sign-out, cache, update and platform configuration use cases,
 * an error mapper and an edit-mode flag. It exposes authState as a one-shot event stream.
 * selectAccountType sets a loading state and then starts an IdentityFetcher coroutine in the view
 * model scope, so that work is cancelled when the view model is cleared.
 */
package app.viewmodel;

public final class SignUpViewModel2 extends app.ui2.BaseViewModel {
    public final app.account.CardRepositoryUseCase fetchAccountType;
    public final app.account.UserAuthenticationFlow signOut;
    public final app.account.SaveUserCacheUseCase saveUserCache;
    public final app.account.UpdateUser updateUser;
    public final app.main.ErrorMessageMapper handlingErrorsServer;
    public final boolean isEditMode;
    public final app.account.PaymentMeansUseCase getPlatformConfig;
    public final app.main.SingleLiveEvent authState;

    public SignUpViewModel2(app.account.CardRepositoryUseCase fetchAccountType, app.account.UserProvider fetchUserCache,
            app.account.UserAuthenticationFlow signOut, app.account.SaveUserCacheUseCase saveUserCache,
            app.account.UpdateUser updateUser, app.main.ErrorMessageMapper handlingErrorsServer, boolean isEditMode,
            app.account.PaymentMeansUseCase getPlatformConfig) {
        super(app.auth.SignUpScreen.INSTANCE, app.auth.AuthAction.SIGN_UP);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fetchAccountType, "fetchAccountType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fetchUserCache, "fetchUserCache");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signOut, "signOut");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(saveUserCache, "saveUserCache");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateUser, "updateUser");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getPlatformConfig, "getPlatformConfig");
        this.fetchAccountType = fetchAccountType;
        this.signOut = signOut;
        this.saveUserCache = saveUserCache;
        this.updateUser = updateUser;
        this.handlingErrorsServer = handlingErrorsServer;
        this.isEditMode = isEditMode;
        this.getPlatformConfig = getPlatformConfig;
        this.authState = new app.main.SingleLiveEvent();
    }

    // Written from its caller (AccountTypeSelectionObserver, the confirm dialog's positive button): saves the chosen account
    // type on the user (UpdateUser, AccountApi.updateUser) and hands the answer to AccountTypeCollector.
    public final void selectAccountType(com.draririo.ev.msp.domain.models.account.AccountType accountType) {
        // Loading is set before the launch, so observers see it even if the fetch finishes
        // immediately. setValue requires a main-thread caller.
        authState.setValue(new app.ui.event.LoadingState(true));
        // CoroutineStart.DEFAULT schedules the fetch at once. Its result arrives asynchronously,
        // after this method has returned.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new IdentityFetcher(this, accountType).fetch(k));
    }
}
