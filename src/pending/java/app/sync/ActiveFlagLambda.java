package app.sync;

import bg.Unit;
import fg.Continuation;
import functions.Function2;
import gd.Success;
import hg.SuspendLambda;

/**
 * Suspend lambda that emits its boolean flag as a Success in a one-element flow.
 */
public final class ActiveFlagLambda
extends SuspendLambda
implements Function2 {
    public boolean Z$0;

    public ActiveFlagLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        ActiveFlagLambda activeFlagLambda = new ActiveFlagLambda(2, $completion);
        // Unboxing fails on null or on a non-Boolean value.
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
        // A resume failure is rethrown here.
        c0.a_2.M(result);
        Success success = new Success(this.Z$0);
        return new ah.j_2(success);
    }
}
