package app.sync;

import base.Unit;
import builders.SourceFlow;
import coroutines.Continuation;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import java.util.List;
import results.Success;
import support.CoroutineUtils;

/**
 * Wraps a list in a Success and emits it as a one-element flow; an empty list is wrapped the same
 * way.
 */
public final class WrapListSuccessFlow extends SuspendLambda implements Function2 {
    public Object value;

    public WrapListSuccessFlow(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WrapListSuccessFlow wrapListSuccessFlow = new WrapListSuccessFlow(2, continuation);
        // invokeSuspend reads the list from this field, so it must be set here.
        wrapListSuccessFlow.value = value;
        return wrapListSuccessFlow;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((WrapListSuccessFlow) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        // A non-list value fails this cast.
        List value = (List) this.value;
        return new SourceFlow(new Success(value));
    }
}
