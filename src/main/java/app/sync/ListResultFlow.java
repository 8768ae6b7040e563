/*
 * Wraps each List it is given into one Success emission; AccountIdRequest uses it as the
 * flatMapConcat transform after PaymentMeansFlow. invoke hands the list to create, which stores it
 * in items on a new instance, and invokeSuspend reads it back to build the flow.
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

public final class ListResultFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public ListResultFlow(int i, Continuation step) {
        super(i, step);
    }

    @Override
    public final Object invoke(Object items, Object receivers){
        // Any value that is not a List fails here with ClassCastException.
        return ((ListResultFlow) create((List) items, (Continuation) receivers))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object items, Continuation receivers) {
        ListResultFlow listResultFlow = new ListResultFlow(2, receivers);
        listResultFlow.items = items;
        return listResultFlow;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(payload);
        // An empty list is not treated specially and still gives one Success.
        List list = (List) this.items;
        Success items2 = new Success(list);
        kotlinx.coroutines.flow.Flow ok = FlowKt.flowOf(items2);
        return ok;
    }

    public Object items;
}
