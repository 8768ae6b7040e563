/*
 * Emits the boolean it is invoked with as a single Success in a one-item flow, running each
 * invocation on a new instance made by create.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.result.Success;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConnectedFlagLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public boolean Z$0;

    public ConnectedFlagLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        ConnectedFlagLambda connectedFlagLambda = new ConnectedFlagLambda(2, $completion);
        // Casts and unboxes the incoming value; create ignores the arity this instance was built
        // with and always passes 2.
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
        // Input is Unit when reached through invoke, so this does not throw on that path.
        kotlin.ResultKt.throwOnFailure(result);
        Success success = new Success(this.Z$0);
        return kotlinx.coroutines.flow.FlowKt.flowOf(success);
    }
}
