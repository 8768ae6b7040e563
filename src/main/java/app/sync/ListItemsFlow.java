/*
 * Packs a List into a single Success and returns it as a one-item flow. invoke casts the value and
 * delegates to create, which places the list in items on a fresh instance whose invokeSuspend then
 * builds the flow. The instance that invoke is called on is never changed.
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

public final class ListItemsFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public ListItemsFlow(int i, Continuation step) {
        super(i, step);
    }

    @Override
    public final Object invoke(Object value, Object step){
        return ((ListItemsFlow) create((List) value, (Continuation) step))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation step) {
        // The arity 2 matches the two parameters of invoke: the value and the continuation.
        ListItemsFlow listStations = new ListItemsFlow(2, step);
        listStations.items = value;
        return listStations;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(payload);
        List list = (List) this.items;
        Success success = new Success(list);
        // flowOf completes right after its single emission.
        kotlinx.coroutines.flow.Flow source = FlowKt.flowOf(success);
        return source;
    }

    public Object items;
}
