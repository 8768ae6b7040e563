/*
 * Maps one PlacedOrder to a flow that emits a single Success holding that order and then
 * completes. invoke calls create, which returns a new instance carrying the order in value, and
 * then calls invokeSuspend on it to build the flow.
 */
package app.sync;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.Continuation;
import app.domain.PlacedOrder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Success;
import kotlin.ResultKt;

public final class WrapPlacedOrderSuccessFlowB extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Assigned only by create; an instance built by the constructor alone holds null.
     */
    public Object value;

    public WrapPlacedOrderSuccessFlowB(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance always gets arity 2 and the given continuation.
        WrapPlacedOrderSuccessFlowB wrapPlacedOrderSuccessFlowB = new WrapPlacedOrderSuccessFlowB(2, continuation);
        wrapPlacedOrderSuccessFlowB.value = value;
        return wrapPlacedOrderSuccessFlowB;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Any argument that is not a PlacedOrder fails here with ClassCastException.
        return ((WrapPlacedOrderSuccessFlowB) create((PlacedOrder) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PlacedOrder value = (PlacedOrder) this.value;
        return FlowKt.flowOf(new Success(value));
    }
}
