package app.sync;

import base.Unit;
import builders.CatchingFlow;
import builders.SourceFlow;
import checks.Intrinsics;
import com.draririo.ev.msp.domain.models.account.User;
import coroutines.Continuation;
import dispatch.CoroutineScope;
import flows.AccountRepository;
import app.flows.UserFlowCollector;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import stream.Flow;
import support.CoroutineUtils;

/**
 * Suspend lambda that sends the given user to the remote account source and emits the result as a
 * Success.
 */
public final class UpdateUserRemoteFlow extends SuspendLambda implements Function2 {
    public final UserRepository repository;
    public final String accountId;
    public final User user;

    public UpdateUserRemoteFlow(UserRepository repository, String accountId, User user, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.accountId = accountId;
        this.user = user;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A fresh instance keeps the same repository, account id and user for each start.
        return new UpdateUserRemoteFlow(this.repository, this.accountId, this.user, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateUserRemoteFlow) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        UserRepository repository = this.repository;
        repository.logger.info("Updating user on remote");
        AccountRepository remoteSource = (AccountRepository) repository.remoteSource;
        String accountId = this.accountId;
        User user = this.user;
        // A null id or user fails here, before any remote call is built.
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(user, "user");
        // The saved user is passed through WrapUserSuccessFlow, so collectors receive a Success.
        Flow flow = CoroutineUtils.flatMap(new SourceFlow(new UserFlowCollector(remoteSource, accountId, user, null)), new WrapUserSuccessFlow(2, null));
        // Errors during collection are handled by the catching wrapper instead of reaching the
        // collector.
        return new CatchingFlow(flow, new CardInfoFetchTask(7, null));
    }
}
