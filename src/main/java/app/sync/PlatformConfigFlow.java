/*
 * Turns a PlatformConfigResponse into a one-item flow that emits it inside Success, as a
 * two-argument suspend lambda. invoke casts the value and calls create, which keeps it in payload
 * on a fresh instance. invokeSuspend then reads payload back, casts it again and builds the flow.
 */
package app.sync;

import com.draririo.ev.msp.domain.models.PlatformConfigResponse;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.result.Success;

public final class PlatformConfigFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public PlatformConfigFlow(int ordinal, Continuation receivers) {
        super(ordinal, receivers);
    }

    @Override
    public final Object invoke(Object value, Object step){
        // A value of any other type throws ClassCastException here, before create runs.
        return ((PlatformConfigFlow) create((PlatformConfigResponse) value, (Continuation) step))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation value2) {
        PlatformConfigFlow platformConfigurationResponse = new PlatformConfigFlow(2, value2);
        platformConfigurationResponse.payload = value;
        return platformConfigurationResponse;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when the coroutine was resumed with a failure; invoke always passes Unit.
        ResultKt.throwOnFailure(payload);
        PlatformConfigResponse payload2 = (PlatformConfigResponse) this.payload;
        Success items2 = new Success(payload2);
        kotlinx.coroutines.flow.Flow ok = FlowKt.flowOf(items2);
        // flowOf emits its one element on collection and then completes.
        return ok;
    }

    public Object payload;
}
