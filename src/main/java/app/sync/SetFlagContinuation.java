/*
 * Turns one Boolean into a flow that emits a single Success carrying it.
 * PaymentMeanByIdContinuation uses it as the flatMapConcat transform after a BooleanCheckCall.
 */
package app.sync;

import app.result.Success;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;

    public SetFlagContinuation(int arity, Continuation completion) {
        super(arity, completion);
    };

    @Override
    public final Object invoke(Object arg, Object continuation) {
        // A non-Boolean element fails with ClassCastException here.
        return ((SetFlagContinuation)this.create((Boolean) arg, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetFlagContinuation lambda = new SetFlagContinuation(2, completion);
        // Unboxing throws NullPointerException for a null Boolean; otherwise the primitive field
        // holds the plain true or false.
        lambda.flag = (Boolean) value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here before the flag is read.
        kotlin.ResultKt.throwOnFailure(result);
        boolean v = ((boolean)flag);
        // Emits the flag wrapped in a Success
        Success r = new Success(v);
        return kotlinx.coroutines.flow.FlowKt.flowOf(r);
    }

}
