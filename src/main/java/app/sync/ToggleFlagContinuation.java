/*
 * Turns one Boolean into a flow that emits a single Success carrying it, using a fresh instance
 * per value and returning without suspension.
 */
package app.sync;

import app.result.Success;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToggleFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;

    public ToggleFlagContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object arg, Object continuation) {
        // The element must be a Boolean; any other type fails with ClassCastException.
        return ((ToggleFlagContinuation)this.create((Boolean) arg, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ToggleFlagContinuation lambda = new ToggleFlagContinuation(2, completion);
        // A null Boolean throws NullPointerException when it is unboxed into the primitive field.
        lambda.flag = (Boolean) value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the flag is wrapped.
        kotlin.ResultKt.throwOnFailure(result);
        boolean value = ((boolean)flag);
        Success v = new Success(value);
        return kotlinx.coroutines.flow.FlowKt.flowOf(v);
    }
}
