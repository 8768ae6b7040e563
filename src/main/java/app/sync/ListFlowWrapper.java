/*
 * Converts a List into a flow that emits the list once inside Success, as a two-argument suspend
 * lambda. create copies the value into items on a new instance and invokeSuspend builds the flow
 * from it, so one instance serves as a factory for per-call copies.
 */
package app.sync;

import kotlinx.coroutines.flow.FlowKt;
import kotlin.ResultKt;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.result.Success;

public final class ListFlowWrapper extends SuspendLambda implements Function2<Object, Object, Object> {

    public ListFlowWrapper(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object value, Object step){
        // The cast to List happens before create; a wrong type throws ClassCastException.
        return ((ListFlowWrapper) create((List) value, (Continuation) step))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ListFlowWrapper listStorageInfo = new ListFlowWrapper(2, continuation);
        listStorageInfo.items = value;
        return listStorageInfo;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure; the Unit passed from invoke never triggers it.
        ResultKt.throwOnFailure(payload);
        List list = (List) this.items;
        Success success = new Success(list);
        kotlinx.coroutines.flow.Flow flow = FlowKt.flowOf(success);
        return flow;
    }

    public Object items;
}
