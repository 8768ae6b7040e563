/*
 * Suspend lambda bound to a SettingsUpdater and an id. Its body takes the flow from the owner's
 * deviceRepository, viewed as a UserCacheStore. It passes that flow to c0.a_2.t together with a
 * new FetchReferenceReservationCache built from the same owner and id with no completion, and
 * returns whatever that call returns.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AccountFetchContinuation extends SuspendLambda implements Function2 {
    public final SettingsUpdater owner;
    public final String accountId;

    /**
     * The second argument is stored as accountId and forwarded unchanged by create and by the
     * body.
     */
    public AccountFetchContinuation(SettingsUpdater deviceRepo, String deviceId, Continuation completion) {
        super(2, (Continuation)completion);
        this.owner = deviceRepo;
        this.accountId = deviceId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AccountFetchContinuation)this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object deviceRepo, Continuation completion) {
        // The owner and id carry over to the fresh instance; the scope argument is not kept.
        AccountFetchContinuation par2 = new AccountFetchContinuation(this.owner, this.accountId, completion);
        return (Continuation)par2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // This call on the resume result comes before the owner is read.
        c0.a_2.M(result);
        SettingsUpdater owner = this.owner;
        // The cast requires deviceRepository to be a UserCacheStore, or a ClassCastException is
        // thrown before getFlow is called.
        return c0.a_2.t(((UserCacheStore)owner.deviceRepository).getFlow(),
                new FetchReferenceReservationCache(owner, this.accountId, (Continuation)null));
    }

}
