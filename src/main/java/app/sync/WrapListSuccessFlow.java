/*
 * Maps one List to a flow that emits a single Success holding that same list and then completes.
 * invoke calls create, which makes a fresh instance carrying the list in value, and invokeSuspend
 * on that instance builds the flow.
 */
package app.sync;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import app.result.Success;
import kotlin.ResultKt;

public final class WrapListSuccessFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written only by create; null on an instance made by the constructor alone.
     */
    public Object value;

    public WrapListSuccessFlow(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Arity is always 2 here, whatever this instance was built with.
        WrapListSuccessFlow wrapListSuccessFlow = new WrapListSuccessFlow(2, continuation);
        wrapListSuccessFlow.value = value;
        return wrapListSuccessFlow;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast is to raw List, so element types are not checked here.
        return ((WrapListSuccessFlow) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // An empty list is wrapped as it is.
        List value = (List) this.value;
        return FlowKt.flowOf(new Success(value));
    }
}
