/*
 * Turns one Location into a flow that emits a single Success wrapping it. create copies the value
 * onto a fresh instance, and invokeSuspend returns the one-element flow directly.
 */
package app.sync;

import com.draririo.ev.msp.domain.models.Location;

import app.result.Success;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LocationResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object location;

    public LocationResultContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object arg, Object continuation) {
        // The argument must be a Location; any other type fails with ClassCastException before a
        // new instance is created.
        return ((LocationResultContinuation)this.create((Location) arg, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object location, Continuation completion) {
        // Keeping the value on a per-call instance means repeated invocations never share the
        // location field.
        LocationResultContinuation lambda = new LocationResultContinuation(2, completion);
        lambda.location = location;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, ahead of reading the stored Location.
        kotlin.ResultKt.throwOnFailure(result);
        Location value = (Location)location;
        Success res = new Success(value);
        return kotlinx.coroutines.flow.FlowKt.flowOf(res);
    }

}
