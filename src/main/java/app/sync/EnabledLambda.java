/*
 * Wraps the boolean it receives in Success and emits it as the only item of a flow built with
 * flowOf, one new instance per invoke.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.result.Success;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EnabledLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public boolean Z$0;

    public EnabledLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        EnabledLambda enabledLambda = new EnabledLambda(2, $completion);
        // create always passes arity 2 and unboxes the value, so null fails here.
        enabledLambda.Z$0 = (Boolean)value;
        return enabledLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        boolean bl = (Boolean)object;
        Continuation continuation = (Continuation)object2;
        // Runs on the new instance, not on this one, so the boolean held by this object stays
        // untouched.
        return ((EnabledLambda)this.create(Boolean.valueOf(bl), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Success success = new Success(this.Z$0);
        return kotlinx.coroutines.flow.FlowKt.flowOf(success);
    }
}
