/*
 * Wraps one MandateActivationData in a Success and returns it as a flow that emits only that
 * value. invoke calls create for a fresh instance holding the argument in value, then runs
 * invokeSuspend on it, which casts value back and builds the flow.
 */
package app.sync;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.Continuation;
import app.domain.MandateActivationData;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Success;
import kotlin.ResultKt;

public final class WrapMandateActivationSuccessFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; an instance made by the constructor alone holds null.
     */
    public Object value;

    public WrapMandateActivationSuccessFlow(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance always gets arity 2 and the continuation passed in here.
        WrapMandateActivationSuccessFlow wrapMandateActivationSuccessFlow = new WrapMandateActivationSuccessFlow(2, continuation);
        wrapMandateActivationSuccessFlow.value = value;
        return wrapMandateActivationSuccessFlow;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A non-MandateActivationData argument fails here with ClassCastException.
        return ((WrapMandateActivationSuccessFlow) create((MandateActivationData) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MandateActivationData value = (MandateActivationData) this.value;
        return FlowKt.flowOf(new Success(value));
    }
}
