/*
 * Sends an updated user to the remote account service and returns the outcome as a result flow. It
 * logs the update and gets a flow from UserFlowCollectorKt.userFlow for the captured account id
 * and user. Each emitted User becomes a one-element Success flow through WrapUserSuccessFlow, and
 * the whole chain is wrapped in FlowCatch.catchAsFailure. create copies the repository, account id
 * and user into each new instance.
 */
package app.sync;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import com.draririo.ev.msp.domain.models.account.User;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.flows.AccountRepository;
import app.flows.UserFlowCollectorKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlin.ResultKt;

public final class UpdateUserRemoteFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserAccountRepositoryImpl repository;
    public final String accountId;
    public final User user;

    public UpdateUserRemoteFlow(UserAccountRepositoryImpl repository, String accountId, User user, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.accountId = accountId;
        this.user = user;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UpdateUserRemoteFlow(this.repository, this.accountId, this.user, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateUserRemoteFlow) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        UserAccountRepositoryImpl repository = this.repository;
        repository.logger.info("Updating user on remote");
        // A remote source of any other type fails here with ClassCastException, after the log line
        // but before any request is built.
        AccountRepository remoteSource = (AccountRepository) repository.remoteSource;
        String accountId = this.accountId;
        User user = this.user;
        // Both checks run before the flow is built, so a null id or user throws at once rather
        // than inside the flow.
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(user, "user");
        // The WrapUserSuccessFlow passed here carries no value or continuation; flatMapConcat
        // calls it per User, and create makes a fresh instance each time.
        Flow flow = kotlinx.coroutines.flow.FlowKt.flatMapConcat(UserFlowCollectorKt.userFlow(remoteSource, accountId, user), new WrapUserSuccessFlow(2, null));
        return FlowCatch.catchAsFailure(flow);
    }
}
