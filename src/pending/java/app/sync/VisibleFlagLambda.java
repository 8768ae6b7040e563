package app.sync;

import bg.Unit;
import fg.Continuation;
import functions.Function2;
import gd.Success;
import hg.SuspendLambda;

/**
 * Suspend lambda that re-emits its boolean input as a Success in a single-item flow.
 */
public final class VisibleFlagLambda
extends SuspendLambda
implements Function2 {
    public boolean Z$0;

    public VisibleFlagLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        VisibleFlagLambda visibleFlagLambda = new VisibleFlagLambda(2, $completion);
        // Throws if the value is null or not a Boolean.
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
        // Rethrows a failed resume result before emitting.
        c0.a_2.M(result);
        Success success = new Success(this.Z$0);
        return new ah.j_2(success);
    }
}
