/*
 * Turns one String into a flow that emits one Success holding it and then completes. invoke calls
 * create, which makes a fresh instance with the string in value, and then invokes invokeSuspend on
 * that instance to build the flow.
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

public final class WrapStringSuccessFlowB extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; an instance made by the constructor alone holds null.
     */
    public Object value;

    public WrapStringSuccessFlowB(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance always gets arity 2, regardless of the calling instance.
        WrapStringSuccessFlowB wrapStringSuccessFlowB = new WrapStringSuccessFlowB(2, continuation);
        wrapStringSuccessFlowB.value = value;
        return wrapStringSuccessFlowB;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A non-String argument fails here with ClassCastException.
        return ((WrapStringSuccessFlowB) create((String) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String value = (String) this.value;
        // An empty string is wrapped without change.
        return FlowKt.flowOf(new Success(value));
    }
}
