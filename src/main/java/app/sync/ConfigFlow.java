/*
 * Wraps a PlacedOrder in a Success and returns it as a one-item flow, shaped as a two-argument
 * suspend lambda. invoke casts the incoming value, create stores it in payload on a fresh
 * instance, and invokeSuspend reads it back to build the flow.
 */
package app.sync;

import app.domain.PlacedOrder;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.result.Success;

public final class ConfigFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public ConfigFlow(int ordinal, Continuation continuation) {
        super(ordinal, continuation);
    }

    @Override
    public final Object invoke(Object value, Object step){
        // The PlacedOrder cast runs here, so a value of another type fails before any instance is
        // created.
        return ((ConfigFlow) create((PlacedOrder) value, (Continuation) step))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ConfigFlow configFlow = new ConfigFlow(2, continuation);
        configFlow.payload = value;
        return configFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coro = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when resumed with a failure result, which the Unit passed from invoke is
        // not.
        ResultKt.throwOnFailure(obj);
        PlacedOrder payload2 = (PlacedOrder) this.payload;
        Success items = new Success(payload2);
        kotlinx.coroutines.flow.Flow flow = FlowKt.flowOf(items);
        return flow;
    }

    public Object payload;
}
