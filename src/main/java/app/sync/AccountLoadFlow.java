/*
 * Starts from the default language flow of the SettingsUpdater's user information repository. For
 * each language it emits, it switches to the flow that ResolveLocaleUpdateJob builds for the
 * stored account id. The work starts only when the returned flow is collected.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AccountLoadFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String accountId;
    public final SettingsUpdater holder;

    public AccountLoadFlow(SettingsUpdater settingsUpdater, String accountId, Continuation continuation) {
        super(2, continuation);
        this.holder = settingsUpdater;
        this.accountId = accountId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies holder and accountId into a fresh instance and drops the receiver argument.
        return new AccountLoadFlow(this.holder, this.accountId, continuation);

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountLoadFlow) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SettingsUpdater holder = this.holder;
        // The cast assumes the repository is a UserCacheStore; any other implementation fails with
        // ClassCastException here.
        return kotlinx.coroutines.flow.FlowKt.flatMapConcat(((UserCacheStore) holder.userInformationRepository).getDefaultLanguage(), new ResolveLocaleUpdateJob(holder, accountId, null));
    }
}
