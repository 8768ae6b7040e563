/*
 * Suspend lambda bound to a UserInfoHolder and an account id. Its body takes the flow from the
 * owner's userInfoRepository, viewed as a UserCacheStore. It passes that flow to c0.a_2.t along
 * with a new UserInfoQueryContinuation built from the same owner and id with no completion, and
 * returns that call's result.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class QueryAccountContinuation extends SuspendLambda implements Function2 {

    public final UserInfoHolder owner;

    public final String accountId;

    public QueryAccountContinuation(UserInfoHolder deviceRepo, String accountId, Continuation completion) {
        super(2, (Continuation)completion);
        this.owner = deviceRepo;
        this.accountId = accountId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((QueryAccountContinuation)this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object deviceRepo, Continuation completion) {
        // The owner and accountId carry over to the fresh instance; the scope argument is dropped.
        QueryAccountContinuation lambda = new QueryAccountContinuation(this.owner, this.accountId, completion);
        return (Continuation)lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // This call on the resume result runs before the owner is read.
        c0.a_2.M(result);
        UserInfoHolder owner = this.owner;
        // The cast requires userInfoRepository to be a UserCacheStore, otherwise a
        // ClassCastException is thrown before getFlow runs.
        return c0.a_2.t(((UserCacheStore)owner.userInfoRepository).getFlow(),
                new UserInfoQueryContinuation(owner, this.accountId, (Continuation)null));
    }

}
