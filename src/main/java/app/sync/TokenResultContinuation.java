/*
 * Turns one Evse into a flow that emits a single Success wrapping it. create stores the value on a
 * fresh instance, and invokeSuspend returns the flow without suspending.
 */
package app.sync;

import app.domain.Evse;
import app.result.Success;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TokenResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object token;

    public TokenResultContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object arg, Object continuation) {
        // The argument must be an Evse; anything else fails with ClassCastException.
        return ((TokenResultContinuation)this.create((Evse) arg, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object token, Continuation completion) {
        // A per-value instance keeps each stored Evse separate across repeated invocations.
        TokenResultContinuation lambda = new TokenResultContinuation(2, completion);
        lambda.token = token;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the Evse is wrapped.
        kotlin.ResultKt.throwOnFailure(result);
        Evse model = (Evse)token;
        Success res = new Success(model);
        return kotlinx.coroutines.flow.FlowKt.flowOf(res);
    }

}
