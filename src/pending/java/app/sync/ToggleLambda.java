package app.sync;

import bg.Unit;
import fg.Continuation;
import functions.Function2;
import gd.Success;
import hg.SuspendLambda;

/**
 * Suspend lambda that emits its boolean argument as a Success in a single-value flow.
 */
public final class ToggleLambda
extends SuspendLambda
implements Function2 {
    public boolean Z$0;

    public ToggleLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        ToggleLambda toggleLambda = new ToggleLambda(2, $completion);
        // A null or non-Boolean value fails at this unboxing.
        toggleLambda.Z$0 = (Boolean)value;
        return toggleLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        boolean bl = (Boolean)object;
        Continuation continuation = (Continuation)object2;
        return ((ToggleLambda)this.create(Boolean.valueOf(bl), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A resume failure is rethrown before the Success is built.
        c0.a_2.M(result);
        Success success = new Success(this.Z$0);
        return new ah.j_2(success);
    }
}
