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
public final class ListStatusFlow extends SuspendLambda implements Function2 {

    public ListStatusFlow(int i, Continuation receivers) {
        super(i, receivers);
    }

    @Override
    public final Object invoke(Object value, Object step){
        return ((ListStatusFlow) create((List) value, (Continuation) step))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation value2) {
        // Arity 2 matches Function2; the list is stored on the new instance only.
        ListStatusFlow ctapolicyinfos = new ListStatusFlow(2, value2);
        ctapolicyinfos.items = value;
        return ctapolicyinfos;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(payload);
        // The list is passed through unchanged, including empty or null.
        List list = (List) this.items;
        Success items2 = new Success(list);
        ErrorFlow ok = new ErrorFlow(items2);
        return ok;
    }

    public Object items;
}
