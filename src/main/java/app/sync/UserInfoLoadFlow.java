/*
 * Starts from the default language flow of the UserInfoHolder's user information repository. For
 * each language emitted, it switches to the flow that SyncLocaleUpdateJob builds for the stored
 * account id. flatMapConcat finishes each inner flow before it takes the next language.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UserInfoLoadFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String accountId;
    public final UserInfoHolder holder;

    public UserInfoLoadFlow(UserInfoHolder userInfoHolder, String accountId, Continuation continuation) {
        super(2, continuation);
        this.holder = userInfoHolder;
        this.accountId = accountId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance keeps holder and accountId and ignores the receiver argument.
        return new UserInfoLoadFlow(this.holder, this.accountId, continuation);

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserInfoLoadFlow) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        UserInfoHolder holder = this.holder;
        // Fails with ClassCastException if userInfoRepository is not a UserCacheStore.
        return kotlinx.coroutines.flow.FlowKt.flatMapConcat(((UserCacheStore) holder.userInfoRepository).getDefaultLanguage(), new SyncLocaleUpdateJob(holder, accountId, null));
    }
}
