/*
 * Returns a single-emission flow of Success around the List passed to invoke. The list travels
 * from invoke through create, which stores it in items on a newly made instance, to invokeSuspend,
 * which reads it back and wraps it.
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

public final class ListStatusFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public ListStatusFlow(int i, Continuation receivers) {
        super(i, receivers);
    }

    @Override
    public final Object invoke(Object value, Object step){
        // The cast throws ClassCastException for a non-List value before any instance exists.
        return ((ListStatusFlow) create((List) value, (Continuation) step))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation value2) {
        ListStatusFlow ctapolicyinfos = new ListStatusFlow(2, value2);
        ctapolicyinfos.items = value;
        return ctapolicyinfos;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the coroutine was resumed with a failure result; invoke resumes with
        // Unit.
        ResultKt.throwOnFailure(payload);
        List list = (List) this.items;
        Success items2 = new Success(list);
        kotlinx.coroutines.flow.Flow ok = FlowKt.flowOf(items2);
        return ok;
    }

    public Object items;
}
