/*
 * Turns one Order into a flow that emits a single Success wrapping it. create stores the value on
 * a fresh instance, and invokeSuspend builds the flow without suspending.
 */
package app.sync;

import app.domain.Order;
import app.result.Success;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DeviceResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object device;

    public DeviceResultContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object arg, Object continuation) {
        // The argument must be an Order; anything else fails with ClassCastException here.
        return ((DeviceResultContinuation)this.create((Order) arg, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object device, Continuation completion) {
        // A separate instance per element keeps each stored Order apart from others being mapped.
        DeviceResultContinuation lambda = new DeviceResultContinuation(2, completion);
        lambda.device = device;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the Order is wrapped.
        kotlin.ResultKt.throwOnFailure(result);
        Order token = (Order)device;
        Success res = new Success(token);
        return kotlinx.coroutines.flow.FlowKt.flowOf(res);
    }

}
