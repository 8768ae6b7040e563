/*
 * Turns a boolean into a one-item flow carrying Success of that boolean; invoke builds a bound
 * copy via create and then runs invokeSuspend on it with Unit.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.result.Success;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EnabledFlagLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public boolean Z$0;

    public EnabledFlagLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        EnabledFlagLambda enabledFlagLambda = new EnabledFlagLambda(2, $completion);
        // Throws when the value is null or not a Boolean, because it is unboxed into the primitive
        // field.
        enabledFlagLambda.Z$0 = (Boolean)value;
        return enabledFlagLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        boolean bl = (Boolean)object;
        Continuation continuation = (Continuation)object2;
        return ((EnabledFlagLambda)this.create(Boolean.valueOf(bl), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The boolean is boxed again for Success, so false becomes Success(false).
        Success success = new Success(this.Z$0);
        return kotlinx.coroutines.flow.FlowKt.flowOf(success);
    }
}
