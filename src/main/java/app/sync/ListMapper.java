/*
 * Wraps each upstream List in Success and returns it as a single-element flow, for use as a
 * flatMapConcat transform. invoke casts the value to List, create keeps it in a new instance's
 * list field, and invokeSuspend emits it.
 */
package app.sync;

import java.util.List;
import app.result.Success;

public final class ListMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object list;

    public ListMapper(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, final kotlin.coroutines.Continuation continuation) {
        final var mapper = new ListMapper(2, continuation);
        mapper.list = obj;
        return mapper;
    }

    @Override
    public final Object invoke(final Object o, final Object obj) {
        // A non-list value fails this cast with ClassCastException before create runs; a null
        // value passes the cast.
        return ((ListMapper) create((List) o, (kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        var list = (List) this.list;
        return kotlinx.coroutines.flow.FlowKt.flowOf(new Success(list));
    }
}
