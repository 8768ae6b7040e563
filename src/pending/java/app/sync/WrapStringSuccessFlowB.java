package app.sync;

import base.Unit;
import builders.SourceFlow;
import coroutines.Continuation;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import results.Success;
import support.CoroutineUtils;

/**
 * Wraps a received string in a Success and emits it as a one-element flow.
 */
public final class WrapStringSuccessFlowB extends SuspendLambda implements Function2 {
    public Object value;

    public WrapStringSuccessFlowB(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WrapStringSuccessFlowB wrapStringSuccessFlowB = new WrapStringSuccessFlowB(2, continuation);
        // invokeSuspend reads the string from this field, so it must be set on the fresh instance.
        wrapStringSuccessFlowB.value = value;
        return wrapStringSuccessFlowB;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((WrapStringSuccessFlowB) create((String) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        // The cast fails if a non-string value is passed in.
        String value = (String) this.value;
        return new SourceFlow(new Success(value));
    }
}
