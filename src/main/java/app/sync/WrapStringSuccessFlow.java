/*
 * Turns one String into a flow that emits a single Success holding it and then completes. invoke
 * calls create to make a new instance carrying the string in value, then runs invokeSuspend on it,
 * which reads the string back.
 */
package app.sync;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Success;
import kotlin.ResultKt;

public final class WrapStringSuccessFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; an instance made by the constructor alone holds null.
     */
    public Object value;

    public WrapStringSuccessFlow(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance always gets arity 2 and the continuation passed in here.
        WrapStringSuccessFlow wrapStringSuccessFlow = new WrapStringSuccessFlow(2, continuation);
        wrapStringSuccessFlow.value = value;
        return wrapStringSuccessFlow;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A non-String argument fails here with ClassCastException.
        return ((WrapStringSuccessFlow) create((String) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String value = (String) this.value;
        // An empty string is wrapped as it is.
        return FlowKt.flowOf(new Success(value));
    }
}
