/*
 * flatMapConcat transform that wraps each SearchPlaces value in Success and emits it as a
 * single-element flow. invoke casts the value, create stores it on a new instance tied to the
 * continuation, and invokeSuspend reads it back and builds the flow.
 */
package app.sync;

import app.domain.SearchPlaces;
import app.result.Success;

public final class ResultMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object data;

    public ResultMapper(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, final kotlin.coroutines.Continuation continuation) {
        final var mapper = new ResultMapper(2, continuation);
        mapper.data = obj;
        return mapper;
    }

    @Override
    public final Object invoke(final Object obj, final Object continuation) {
        // The SearchPlaces cast runs here, before create, so any other type throws
        // ClassCastException at once.
        return ((ResultMapper) create((SearchPlaces) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final var coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        var searchPlaces = (SearchPlaces) data;
        var success = new Success(searchPlaces);
        return kotlinx.coroutines.flow.FlowKt.flowOf(success);
    }
}
