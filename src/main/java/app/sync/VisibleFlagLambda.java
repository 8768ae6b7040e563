/*
 * Wraps the boolean passed to invoke in Success and returns it as the only item of a flow, running
 * each call on a fresh instance made by create.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.result.Success;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class VisibleFlagLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public boolean Z$0;

    public VisibleFlagLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        VisibleFlagLambda visibleFlagLambda = new VisibleFlagLambda(2, $completion);
        // Cast and unbox; a null or non-Boolean value throws before the instance is returned.
        visibleFlagLambda.Z$0 = (Boolean)value;
        return visibleFlagLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        boolean bl = (Boolean)object;
        Continuation continuation = (Continuation)object2;
        return ((VisibleFlagLambda)this.create(Boolean.valueOf(bl), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // For example, invoking with false yields a flow that emits Success(false) once and
        // completes.
        Success success = new Success(this.Z$0);
        return kotlinx.coroutines.flow.FlowKt.flowOf(success);
    }
}
