/*
 * Transform for flatMapConcat that turns each upstream item into a flow emitting exactly one
 * Success that wraps it. create stores the item on a new instance bound to the given continuation.
 * invoke runs that instance's invokeSuspend, which reads the item back.
 */
package app.sync;

import app.emsp.model.BankCardRegistrationError;
import app.result.Success;

public final class DataMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object item;

    public DataMapper(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object item, final kotlin.coroutines.Continuation continuation) {
        final var mapper = new DataMapper(2, continuation);
        mapper.item = item;
        return mapper;
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        final var mapper = create(o, (kotlin.coroutines.Continuation) continuation);
        return ((DataMapper) mapper).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        var coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(o);
        // The item must be a BankCardRegistrationError or null; any other type throws
        // ClassCastException when the flow is built, not when it is collected.
        var item = (BankCardRegistrationError) this.item;
        return kotlinx.coroutines.flow.FlowKt.flowOf(new Success(item));
    }
}
