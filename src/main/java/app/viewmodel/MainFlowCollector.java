/*
 * Serves four MainViewModel flows with one collector, with caseIndex choosing the behaviour. Index
 * 0 chooses between a popup chapter and an access check. Index 1 navigates home when a user
 * contract arrives. Index 2 replaces the cached user, refreshes the push token and launches a
 * status check. Any other index routes on a Boolean flag. emit only casts the value to Result and
 * calls handleResult. Every branch works through the owner's state LiveData and its use cases, and
 * the collector keeps no state of its own.
 */
package app.viewmodel;

import com.google.firebase.messaging.FirebaseMessaging;
import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.account.UserContract;

import app.ui.event.ResetFormState;
import app.ui.event.ClearFormState;
import app.ui.event.NavigateHome2;
import app.ui.event.NavigationEventNone;

public final class MainFlowCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int caseIndex;
    public final MainViewModel owner;

    public MainFlowCollector(MainViewModel owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    public final Object handleResult(app.result.Result result, kotlin.coroutines.Continuation continuation) {
        int caseIndex = this.caseIndex;
        NavigationEventNone navigationNone = NavigationEventNone.INSTANCE;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MainViewModel owner = this.owner;
        kotlin.Unit nullUnit = null;
        switch (caseIndex) {
            // A Success with non-null data sets the popup tracking chapter and ResetFormState. A
            // Success with null data, or any other result, launches an AccessCheckCollector in the
            // view model scope instead.
            case 0:
                if (result instanceof app.result.Success) {
                    if (((app.result.Success) result).data != null) {
                        owner.updateChapter(app.tracking.PopUpChapter.INSTANCE, app.auth.AuthAction.POP_UP);
                        owner.state.setValue(ResetFormState.INSTANCE);
                    } else {
                        owner.getClass();
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new AccessCheckCollector(owner).execute(k));
                    }
                } else {
                    owner.getClass();
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new AccessCheckCollector(owner).execute(k));
                }
                return unit;
            case 1:
                if (result instanceof app.result.Success) {
                    // nullUnit records whether home navigation happened. A null contract leaves it
                    // null, so NavigationEventNone is set instead.
                    if ((UserContract) ((app.result.Success) result).data != null) {
                        owner.state.setValue(NavigateHome2.INSTANCE);
                        nullUnit = unit;
                    }
                    if (nullUnit == null) {
                        owner.state.setValue(navigationNone);
                    }
                } else if (result instanceof app.result.Failure) {
                    owner.state.setValue(navigationNone);
                }
                return unit;
            case 2:
                ((app.sync.UserCacheStore) owner.removeUserCache.userInformationRepository).preferences.remove("USER_CACHE");
                if (result instanceof app.result.Success) {
                    User user = (User) ((app.result.Success) result).data;
                    // The fresh user is cached first. The token request then compares against the
                    // user's stored fcmToken through TaskResultListener.
                    owner.saveUserCache.save(user);
                    String fcmToken = user.fcmToken;
                    app.main.FcmTokenRequester requester = owner.fcmTokenManager;
                    requester.getClass();
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new app.main.TaskResultListener(requester, fcmToken));
                    // The status check is launched straight away and does not wait for the
                    // asynchronous Firebase token task.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new UserStatusCollector(owner, user).execute(k));
                } else {
                    owner.state.setValue(navigationNone);
                }
                return unit;
            default:
                if (result instanceof app.result.Success) {
                    // A false flag stores TRUE under "ACCESS_CHECK" and clears the form. A true
                    // flag, or any non-Success result, calls checkRedirection.
                    if (!(Boolean) ((app.result.Success) result).data) {
                        app.sync.UserCacheStore store = (app.sync.UserCacheStore) owner.saveUserPermissionAsked.userInformationRepository;
                        Boolean value = Boolean.TRUE;
                        store.preferences.save(value, "ACCESS_CHECK");
                        owner.state.setValue(ClearFormState.INSTANCE);
                    } else {
                        owner.checkRedirection();
                    }
                } else {
                    owner.checkRedirection();
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        int caseIndex = this.caseIndex;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                {
                    handleResult((app.result.Result) value, continuation);
                    return unit;
                }
            case 1:
                {
                    handleResult((app.result.Result) value, continuation);
                    return unit;
                }
            case 2:
                {
                    handleResult((app.result.Result) value, continuation);
                    return unit;
                }
            default:
                {
                    handleResult((app.result.Result) value, continuation);
                    return unit;
                }
        }
    }
}
