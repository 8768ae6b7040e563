/*
 * When run, loads user information from the store and flat-maps it through RemoteConfigFetchFlow
 * bound to the captured settings updater, returning the combined flow. create ignores its value
 * argument and copies only the settings updater, so every run starts from the same captured state.
 */
package app.sync;

import base.Unit;
import coroutines.Continuation;
import dispatch.CoroutineScope;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import support.CoroutineUtils;

public final class CollectRemoteConfigFlow extends SuspendLambda implements Function2 {
    public final SettingsUpdater settingsUpdater;

    public CollectRemoteConfigFlow(SettingsUpdater settingsUpdater, Continuation continuation) {
        super(2, continuation);
        this.settingsUpdater = settingsUpdater;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CollectRemoteConfigFlow(this.settingsUpdater, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CollectRemoteConfigFlow) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before anything is loaded.
        CoroutineUtils.throwOnFailure(result);
        SettingsUpdater settingsUpdater = this.settingsUpdater;
        // The repository is cast to UserInformationStore; any other implementation fails here with
        // ClassCastException.
        return CoroutineUtils.flatMap(((UserInformationStore) settingsUpdater.userInformationRepository).loadUserInformation(), new RemoteConfigFetchFlow(settingsUpdater, null));
    }
}
