/*
 * Turns one User into a flow that emits a single Success wrapping it. CollectUserInfoContinuation
 * supplies an instance with a null completion as its flatMapConcat transform.
 */
package app.sync;

import app.result.Success;
import com.draririo.ev.msp.domain.models.account.User;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UserResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object user;

    public UserResultContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object arg, Object continuation) {
        // The element must be a User; another type fails with ClassCastException.
        return ((UserResultContinuation)this.create((User) arg, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object user, Continuation completion) {
        // The template is not run itself; every emitted User gets a new instance bound to the
        // caller's completion.
        UserResultContinuation lambda = new UserResultContinuation(2, completion);
        lambda.user = user;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before the User is read.
        kotlin.ResultKt.throwOnFailure(result);
        User value = (User) user;
        Success res = new Success(value);
        return kotlinx.coroutines.flow.FlowKt.flowOf(res);
    }
}
