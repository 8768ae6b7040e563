/*
 * Maps each boolean emitted upstream to a one-item flow of Success(boolean). LocationDetailsLambda
 * passes an instance with a null completion to flatMapConcat, which calls invoke once per value,
 * and invoke clones through create so each value gets its own instance.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.result.Success;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BooleanResultLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public boolean Z$0;

    public BooleanResultLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        BooleanResultLambda booleanResultLambda = new BooleanResultLambda(2, $completion);
        // Unboxing throws for a null or non-Boolean value.
        booleanResultLambda.Z$0 = (Boolean)value;
        return booleanResultLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        boolean bl = (Boolean)object;
        Continuation continuation = (Continuation)object2;
        return ((BooleanResultLambda)this.create(Boolean.valueOf(bl), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Success success = new Success(this.Z$0);
        return kotlinx.coroutines.flow.FlowKt.flowOf(success);
    }
}
