/*
 * flatMapConcat transform that turns each User from an upstream flow into a single-element flow of
 * Success(user). create stores the value on a fresh instance bound to the continuation, and invoke
 * runs invokeSuspend on it; the activation-code lambda uses it after ActivatedUserFlow.
 */
package app.sync;

import com.draririo.ev.msp.domain.models.account.User;
import app.result.Success;

public final class UserMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object user;

    public UserMapper(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object user, final kotlin.coroutines.Continuation continuation) {
        final var mapper = new UserMapper(2, continuation);
        mapper.user = user;
        return mapper;
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        final var mapper = create(o, (kotlin.coroutines.Continuation) continuation);
        return ((UserMapper) mapper).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final var coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The cast to User happens when invokeSuspend runs, so a value of the wrong type fails
        // before the one-element flow exists.
        final var user = (User) this.user;
        return kotlinx.coroutines.flow.FlowKt.flowOf(new Success(user));
    }
}
