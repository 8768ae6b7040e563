/*
 * Maps one Boolean into a flow that emits a single Success holding that Boolean;
 * PlatformEmailRequest uses it as the flatMapConcat transform after CardNumberFlow. invoke builds
 * a fresh instance through create, which stores the unboxed value in flag, and then runs
 * invokeSuspend.
 */
package app.sync;

import kotlinx.coroutines.flow.FlowKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.result.Success;

public final class BooleanResultFlow extends SuspendLambda implements Function2<Object, Object, Object> {


    public BooleanResultFlow(int ordinal, Continuation continuation) {
        super(ordinal, continuation);

    }

    @Override
    public final Object invoke(Object value, Object step){
        // Unboxing a null value throws NullPointerException, and a non-Boolean value throws
        // ClassCastException, before create is reached.
        return ((BooleanResultFlow) create(Boolean.valueOf(((Boolean) value).booleanValue()), (Continuation) step))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanResultFlow booleanResultFlow = new BooleanResultFlow(2, continuation);
        booleanResultFlow.flag = ((Boolean) obj).booleanValue();
        return booleanResultFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean flag = this.flag;
        Success items = new Success(Boolean.valueOf(flag));
        kotlinx.coroutines.flow.Flow flow = FlowKt.flowOf(items);
        return flow;
    }

    /**
     * Kept as a primitive, so the Success always holds Boolean.TRUE or Boolean.FALSE from
     * Boolean.valueOf.
     */
    public boolean flag;
}
