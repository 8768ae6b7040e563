/*
 * Turns one List into a flow that emits a single Success holding that list, using a fresh instance
 * per value and never suspending.
 */
package app.sync;

import java.util.List;

import app.result.Success;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ListResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;

    public ListResultContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object arg, Object continuation) {
        // A non-List argument fails with ClassCastException here; the element type inside the list
        // is not checked.
        return ((ListResultContinuation)this.create((List) arg, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object items, Continuation completion) {
        ListResultContinuation lambda = new ListResultContinuation(2, completion);
        // The same list reference is kept and wrapped as is.
        lambda.items = items;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        List list = (List)items;
        // An empty list is still wrapped and emitted as one Success rather than being skipped.
        Success res = new Success(list);
        return kotlinx.coroutines.flow.FlowKt.flowOf(res);
    }
}
