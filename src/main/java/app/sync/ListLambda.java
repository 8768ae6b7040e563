/*
 * Wraps a List in Success and returns it as a one-item flow; invoke casts the list, binds it to a
 * new instance via create and runs it straight away.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.result.Success;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.List;

public final class ListLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public Object locations$0;

    public ListLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        ListLambda listLambda = new ListLambda(2, $completion);
        // Stored untyped; an empty list passes through to the Success with no checks here.
        listLambda.locations$0 = value;
        return listLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        List locations = (List)object;
        Continuation continuation = (Continuation)object2;
        // A non-List argument fails this cast with a ClassCastException before any instance is
        // made.
        return ((ListLambda)this.create(locations, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        List locations = (List)this.locations$0;
        Success success = new Success(locations);
        return kotlinx.coroutines.flow.FlowKt.flowOf(success);
    }
}
