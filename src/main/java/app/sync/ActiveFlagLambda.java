/*
 * Turns one boolean into a single-item flow holding Success of that boolean, as a two-argument
 * suspend lambda whose invoke builds a fresh bound copy through create and runs it at once.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.result.Success;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ActiveFlagLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public boolean Z$0;

    public ActiveFlagLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        ActiveFlagLambda activeFlagLambda = new ActiveFlagLambda(2, $completion);
        // Unboxes the argument, so a null or non-Boolean value fails here with an exception.
        activeFlagLambda.Z$0 = (Boolean)value;
        return activeFlagLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        boolean bl = (Boolean)object;
        Continuation continuation = (Continuation)object2;
        return ((ActiveFlagLambda)this.create(Boolean.valueOf(bl), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // When reached through invoke the input is Unit, so nothing is thrown on that path.
        kotlin.ResultKt.throwOnFailure(result);
        Success success = new Success(this.Z$0);
        return kotlinx.coroutines.flow.FlowKt.flowOf(success);
    }
}
