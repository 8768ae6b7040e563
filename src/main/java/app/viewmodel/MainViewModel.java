/*
 * Builds the main view model from twelve dependencies, each checked for null, and keeps eleven of
 * them. The constructor also resolves the default language. It reads the "DEFAULT_LANGUAGE" entry
 * from the user cache preferences and compares it with the code of each AppLanguage. When nothing
 * matches, it writes a default entry through the same preferences. checkRedirection starts a
 * TransactionsCollector job in the view model's coroutine scope.
 */
package app.viewmodel;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.account.AccountTypeResolver;
import app.account.BillingRepositoryHolder;
import app.account.LocaleResolver;
import app.account.RepositoryHolder;
import app.account.SaveUserCacheUseCase;
import app.account.SessionManager;
import app.account.UserContractUseCase;
import app.account.UserIdHolder;
import app.account.UserInfoHolder;
import app.account.UserInfoHolderB;
import app.charging.uimodel.AppInformation;
import app.repository.UserInformationRepository;
import app.main.AppLanguage;
import app.main.FcmTokenRequester;
import app.sync.UserCacheStore;
import app.ui2.BaseViewModel;

public final class MainViewModel extends BaseViewModel {
    public final AppInformation appInformation;
    public final AccountTypeResolver checkUserRedirection;
    public final BillingRepositoryHolder fetchAppUpdate;
    public final UserIdHolder fetchUserPermissionAsked;
    public final FcmTokenRequester fcmTokenManager;
    public final UserContractUseCase isUserSubscribed;
    public final SaveUserCacheUseCase saveUserCache;
    public final RepositoryHolder updateReferenceReservation;
    public final SessionManager accountUseCase;
    public final UserInfoHolder saveUserPermissionAsked;
    public final MutableLiveData state;
    public final UserInfoHolderB removeUserCache;

    /**
     * The LocaleResolver is used only while the constructor runs and is not kept in a field.
     */
    public MainViewModel(BillingRepositoryHolder billingRepositoryHolder, UserIdHolder userIdHolder, SessionManager sessionManager, UserInfoHolder userInfoHolder, SaveUserCacheUseCase saveUserCacheUseCase, AccountTypeResolver accountTypeResolver, UserInfoHolderB userInfoHolderB, UserContractUseCase userContractUseCase, AppInformation appInformation, RepositoryHolder repositoryHolder, LocaleResolver localeResolver, FcmTokenRequester fcmTokenRequester) {
        super(null, null);
        // Each check throws NullPointerException with the given name before any field is set, so a
        // partly built instance is never left behind.
        Intrinsics.checkNotNullParameter(billingRepositoryHolder, "fetchAppUpdate");
        Intrinsics.checkNotNullParameter(userIdHolder, "fetchUserPermissionUpAlreadyAsked");
        Intrinsics.checkNotNullParameter(sessionManager, "accountUseCase");
        Intrinsics.checkNotNullParameter(userInfoHolder, "saveUserPermissionAsked");
        Intrinsics.checkNotNullParameter(saveUserCacheUseCase, "saveUserCache");
        Intrinsics.checkNotNullParameter(accountTypeResolver, "checkUserRedirection");
        Intrinsics.checkNotNullParameter(userInfoHolderB, "removeUserCache");
        Intrinsics.checkNotNullParameter(userContractUseCase, "isUserSubscribed");
        Intrinsics.checkNotNullParameter(appInformation, "appInformation");
        Intrinsics.checkNotNullParameter(repositoryHolder, "updateReferenceReservation");
        Intrinsics.checkNotNullParameter(localeResolver, "fetchDefaultLanguage");
        Intrinsics.checkNotNullParameter(fcmTokenRequester, "fcmTokenManager");
        // This stays null unless a stored code matches, and it is what triggers the default write
        // below.
        AppLanguage language = null;
        this.fetchAppUpdate = billingRepositoryHolder;
        this.fetchUserPermissionAsked = userIdHolder;
        this.accountUseCase = sessionManager;
        this.saveUserPermissionAsked = userInfoHolder;
        this.saveUserCache = saveUserCacheUseCase;
        this.checkUserRedirection = accountTypeResolver;
        this.removeUserCache = userInfoHolderB;
        this.isUserSubscribed = userContractUseCase;
        this.appInformation = appInformation;
        this.updateReferenceReservation = repositoryHolder;
        this.fcmTokenManager = fcmTokenRequester;
        this.state = new MutableLiveData();
        // The repository is cast to UserCacheStore both here and below, so a repository of any
        // other type fails with ClassCastException.
        UserInformationRepository userInformationRepository = localeResolver.userInformationRepository;
        String savedLanguage = ((UserCacheStore) userInformationRepository).preferences.getString("DEFAULT_LANGUAGE");
        // The stored value must be the code of one of the app's languages.
        for (AppLanguage appLanguage : AppLanguage.values()) {
            // getClass() is used only as a null check on the array element.
            appLanguage.getClass();
            // areEqual accepts nulls, so a missing preference (null) is compared without throwing
            // and leads to the default path.
            if (Intrinsics.areEqual(appLanguage.getCode(), savedLanguage)) {
                language = appLanguage;
                // Stopping at the first hit means that, if two languages shared a code, the one
                // declared first would win.
                break;
            }
        }
        // No stored language matched: store the default one
        if (language == null) {
            // For example, "en" on an English device. The check below tolerates a null result by
            // throwing with the given message.
            String deviceLanguage = Locale.getDefault().getLanguage();
            Intrinsics.checkNotNullExpressionValue(deviceLanguage, "getLanguage(...)");
            if (Intrinsics.areEqual(deviceLanguage, "en")) {
                AppLanguage[] languages = AppLanguage.values();
            } else {
                AppLanguage[] languages = AppLanguage.values();
            }
            UserCacheStore userCacheStore = (UserCacheStore) userInformationRepository;
            userCacheStore.getClass();
            // The write goes through the same preferences object that the read used above.
            userCacheStore.preferences.putString("en-GB", "DEFAULT_LANGUAGE");
        }
    }

    /**
     * The job runs in viewModelScope, so it is cancelled when the view model is cleared. Each call
     * starts a new, independent TransactionsCollector.
     */
    public final void checkRedirection() {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new TransactionsCollector(this).execute(k));
    }
}
