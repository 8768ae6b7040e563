package app.sync;

import flow.ErrorFlow;
import helpers.CoroutineHelpers;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import result.Success;

/**
 * Wraps each emitted list in Success inside a one-shot ErrorFlow.
 */
public final class ListFlowAdapter extends SuspendLambda implements Function2 {

    public ListFlowAdapter(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object value, Object step){
        return ((ListFlowAdapter) create((List) value, (Continuation) step))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation value2) {
        // Arity 2 matches Function2; items are stored on the new instance only.
        ListFlowAdapter ctapolicyinfos = new ListFlowAdapter(2, value2);
        ctapolicyinfos.items = value;
        return ctapolicyinfos;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(payload);
        // Passes the list through as is; an empty list is still a success.
        List list = (List) this.items;
        Success items2 = new Success(list);
        ErrorFlow ok = new ErrorFlow(items2);
        return ok;
    }

    public Object items;
}
