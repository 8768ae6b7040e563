package app.sync;

import bg.Unit;
import fg.Continuation;
import functions.Function2;
import gd.Success;
import hg.SuspendLambda;

/**
 * Suspend lambda that wraps a boolean in a Success and emits it as a single-value flow.
 */
public final class BooleanResultLambda
extends SuspendLambda
implements Function2 {
    public boolean Z$0;

    public BooleanResultLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        BooleanResultLambda booleanResultLambda = new BooleanResultLambda(2, $completion);
        // Unboxing the Boolean here throws if value is null or not a Boolean.
        booleanResultLambda.Z$0 = (Boolean)value;
        return booleanResultLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        boolean bl = (Boolean)object;
        Continuation continuation = (Continuation)object2;
        // Each call builds a fresh instance, so the captured flag is never shared between
        // invocations.
        return ((BooleanResultLambda)this.create(Boolean.valueOf(bl), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any value is built.
        c0.a_2.M(result);
        Success success = new Success(this.Z$0);
        return new ah.j_2(success);
    }
}
