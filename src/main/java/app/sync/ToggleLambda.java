/*
 * Emits the boolean given to invoke as Success inside a one-item flow, using a new instance per
 * call built by create.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.result.Success;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ToggleLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public boolean Z$0;

    public ToggleLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        ToggleLambda toggleLambda = new ToggleLambda(2, $completion);
        // Unboxing means a null argument throws here.
        toggleLambda.Z$0 = (Boolean)value;
        return toggleLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        boolean bl = (Boolean)object;
        Continuation continuation = (Continuation)object2;
        // The boolean is boxed again for create, which unboxes it into Z$0, so true ends as
        // Success(true).
        return ((ToggleLambda)this.create(Boolean.valueOf(bl), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Passes because invoke supplies Unit.
        kotlin.ResultKt.throwOnFailure(result);
        Success success = new Success(this.Z$0);
        return kotlinx.coroutines.flow.FlowKt.flowOf(success);
    }
}
