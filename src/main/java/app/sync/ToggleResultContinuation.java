/*
 * Turns one Boolean into a flow that emits a single Success carrying it. Each value gets its own
 * instance, and the body returns the flow directly.
 */
package app.sync;

import app.result.Success;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToggleResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;

    public ToggleResultContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object arg, Object continuation) {
        // A non-Boolean argument fails with ClassCastException at this cast.
        return ((ToggleResultContinuation)this.create((Boolean) arg, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ToggleResultContinuation lambda = new ToggleResultContinuation(2, completion);
        // Unboxing rejects a null Boolean with NullPointerException, so only true or false is ever
        // stored.
        lambda.flag = (Boolean) value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the stored flag is read.
        kotlin.ResultKt.throwOnFailure(result);
        boolean value = ((boolean)flag);
        Success CONFIG_NAME = new Success(value);
        return kotlinx.coroutines.flow.FlowKt.flowOf(CONFIG_NAME);
    }

}
