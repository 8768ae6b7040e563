/*
 * Suspend lambda used as a flatMapConcat transform: each Boolean from the upstream flow becomes a
 * one-element flow holding Success(flag). invoke unboxes the value, create stores it in a fresh
 * instance's flag field, and invokeSuspend wraps it.
 */
package app.sync;

import app.result.Success;

public final class BooleanMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean flag;

    public BooleanMapper(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object flag, final kotlin.coroutines.Continuation cont) {
        final var mapper = new BooleanMapper(2, cont);
        // Unboxing cast: a null upstream value throws NullPointerException here, and a non-Boolean
        // one throws ClassCastException.
        mapper.flag = (Boolean) flag;
        return mapper;
    }

    @Override
    public final Object invoke(final Object value, final Object cont) {
        final var flag = ((Boolean) value).booleanValue();
        return ((BooleanMapper) create(Boolean.valueOf(flag), (kotlin.coroutines.Continuation) cont)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        final var suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        final var flag = this.flag;
        final var success = new Success(flag);
        return kotlinx.coroutines.flow.FlowKt.flowOf(success);
    }
}
