/*
 * Handles one user-loading Result for UserProfileViewModel. On success it caches the user, then
 * routes by two constructor flags. It either requests a push token, returns to or re-syncs the
 * previous page, or opens a payment screen chosen from the user's default PSP. On failure it shows
 * an error message mapped by ErrorMessageMapper. Every path, including the early return to the
 * previous page, ends by turning off the user loading indicator.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.PSPProvidersType;
import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.account.UserPreferences;
import com.draririo.ev.msp.uiModel.PreviousPage;

public final class UserLoadedCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final boolean loadUserOnSuccess;
    public final boolean hasPspSelection;
    public final UserProfileViewModel owner;

    public UserLoadedCollector(UserProfileViewModel owner, boolean loadUserOnSuccess, boolean hasPspSelection) {
        this.owner = owner;
        this.loadUserOnSuccess = loadUserOnSuccess;
        this.hasPspSelection = hasPspSelection;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        app.result.Result result = (app.result.Result) value;
        boolean isSuccess = result instanceof app.result.Success;
        UserProfileViewModel owner = this.owner;
        // The labelled block lets the return-to-previous-page branch skip the settings sync and
        // still reach the final loading-off event.
        l1: {
            if (isSuccess) {
                app.result.Success success = (app.result.Success) result;
                User user = (User) success.data;
                owner.saveUserCache.save(user);
                boolean loadUserOnSuccess = this.loadUserOnSuccess;
                boolean hasPspSelection = this.hasPspSelection;
                // With loadUserOnSuccess true and hasPspSelection false, a token is fetched. Any
                // true hasPspSelection routes by PSP, whatever loadUserOnSuccess is. With both
                // flags false, the previous-page handling runs.
                if (loadUserOnSuccess && !hasPspSelection) {
                    MessageForwarder forwarder = new MessageForwarder(owner, 2);
                    owner.fcmTokenManager.getClass();
                    app.main.FcmTokenRequester.fetchToken(forwarder);
                } else {
                    PSPProvidersType type = null;
                    app.main.SingleLiveEvent events = owner.events;
                    if (!hasPspSelection) {
                        PreviousPage page = owner.previousPage;
                        if (page != null) {
                            // the page declared second in PreviousPage is left right away
                            if (page.ordinal() == 1) {
                                events.setValue(app.event.ReturnToPreviousPage.INSTANCE);
                                break l1;
                            }
                        }
                        // A null previous page, or any page except the second-declared one,
                        // launches loadSettingsSync in the view model scope.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> LoadSettingsSyncKt.loadSettingsSync(owner, k));
                    } else {
                        UserPreferences preferences = ((User) success.data).preferences;
                        if (preferences != null) {
                            type = preferences.defaultPsp;
                        }
                        // A user without preferences or without a defaultPsp gets the default
                        // payment screen, just like any provider other than the second-declared
                        // one.
                        if (type != null) {
                            // the provider declared second in PSPProvidersType has its own payment screen
                            switch (type.ordinal()) {
                                case 1:
                                    events.setValue(app.event.OpenPspPayment.INSTANCE);
                                    break;
                                default:
                                    events.setValue(app.event.OpenDefaultPayment.INSTANCE);
                                    break;
                            }
                        } else {
                            events.setValue(app.event.OpenDefaultPayment.INSTANCE);
                        }
                    }
                }
            } else if (result instanceof app.result.Failure) {
                app.main.SingleLiveEvent events = owner.events;
                Throwable error = ((app.result.Failure) result).error;
                owner.handlingErrorsServer.getClass();
                int messageResId = app.main.ErrorMessageMapper.toMessageResId(error);
                Integer integer = new Integer(messageResId);
                events.setValue(new app.event.DisplayUserError(integer));
            }
        }
        owner.events.setValue(new app.event.DisplayUserLoading(false));
        return kotlin.Unit.INSTANCE;
    }
}
