/*
 * Turns one Boolean into a flow that emits a single Success carrying it, building a fresh instance
 * per value and never suspending.
 */
package app.sync;

import app.result.Success;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlagSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;

    public FlagSaveContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object arg, Object continuation) {
        // The argument must be a Boolean; any other type fails with ClassCastException.
        return ((FlagSaveContinuation)this.create((Boolean) arg, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FlagSaveContinuation lambda = new FlagSaveContinuation(2, completion);
        // Unboxing into the primitive field throws NullPointerException if a null Boolean arrives,
        // so null never reaches the Success.
        lambda.flag = (Boolean) value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here before the flag is read.
        kotlin.ResultKt.throwOnFailure(result);
        boolean value = ((boolean)flag);
        Success res = new Success(value);
        return kotlinx.coroutines.flow.FlowKt.flowOf(res);
    }

}
