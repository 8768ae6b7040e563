package app.sync;

import base.Unit;
import builders.SourceFlow;
import coroutines.Continuation;
import app.domain.PlacedOrder;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import results.Success;
import support.CoroutineUtils;

/**
 * Wraps a placed order in a Success and emits it as a one-element flow.
 */
public final class WrapPlacedOrderSuccessFlowB extends SuspendLambda implements Function2 {
    public Object value;

    public WrapPlacedOrderSuccessFlowB(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WrapPlacedOrderSuccessFlowB wrapPlacedOrderSuccessFlowB = new WrapPlacedOrderSuccessFlowB(2, continuation);
        // invokeSuspend reads the order from this field, so create must set it before
        // invokeSuspend runs.
        wrapPlacedOrderSuccessFlowB.value = value;
        return wrapPlacedOrderSuccessFlowB;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((WrapPlacedOrderSuccessFlowB) create((PlacedOrder) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        // A value of any other type fails this cast.
        PlacedOrder value = (PlacedOrder) this.value;
        return new SourceFlow(new Success(value));
    }
}
