package app.sync;

import bg.Unit;
import fg.Continuation;
import functions.Function2;
import gd.Success;
import hg.SuspendLambda;

/**
 * Suspend lambda that wraps a boolean in a Success inside a single-value flow.
 */
public final class ConnectedFlagLambda
extends SuspendLambda
implements Function2 {
    public boolean Z$0;

    public ConnectedFlagLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        ConnectedFlagLambda connectedFlagLambda = new ConnectedFlagLambda(2, $completion);
        // The unboxing throws for null or for a value of another type.
        connectedFlagLambda.Z$0 = (Boolean)value;
        return connectedFlagLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        boolean bl = (Boolean)object;
        Continuation continuation = (Continuation)object2;
        return ((ConnectedFlagLambda)this.create(Boolean.valueOf(bl), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure arriving on resume is thrown, not emitted.
        c0.a_2.M(result);
        Success success = new Success(this.Z$0);
        return new ah.j_2(success);
    }
}
