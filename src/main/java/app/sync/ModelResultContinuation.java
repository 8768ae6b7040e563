/*
 * Turns one CardInformation into a flow that emits a single Success wrapping it. A fresh instance
 * is made per value, and the body returns without suspending.
 */
package app.sync;

import app.emsp.model.CardInformation;
import app.result.Success;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ModelResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object model;

    public ModelResultContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object arg, Object continuation) {
        // The argument is cast to CardInformation; a mismatched element type fails with
        // ClassCastException at this point.
        return ((ModelResultContinuation)this.create((CardInformation) arg, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object model, Continuation completion) {
        // The per-call instance holds this one model, so values mapped one after another stay
        // separate.
        ModelResultContinuation lambda = new ModelResultContinuation(2, completion);
        lambda.model = model;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the model is read.
        kotlin.ResultKt.throwOnFailure(result);
        CardInformation list = (CardInformation)model;
        Success res = new Success(list);
        return kotlinx.coroutines.flow.FlowKt.flowOf(res);
    }

}
