package app.sync;

import base.Unit;
import builders.SourceFlow;
import coroutines.Continuation;
import app.domain.MandateActivationData;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import results.Success;
import support.CoroutineUtils;

/**
 * Wraps mandate activation data in a Success and emits it as a one-element flow.
 */
public final class WrapMandateActivationSuccessFlow extends SuspendLambda implements Function2 {
    public Object value;

    public WrapMandateActivationSuccessFlow(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WrapMandateActivationSuccessFlow wrapMandateActivationSuccessFlow = new WrapMandateActivationSuccessFlow(2, continuation);
        // invokeSuspend reads the data from this field, so create must set it before invokeSuspend
        // runs.
        wrapMandateActivationSuccessFlow.value = value;
        return wrapMandateActivationSuccessFlow;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((WrapMandateActivationSuccessFlow) create((MandateActivationData) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        // A value of any other type fails this cast.
        MandateActivationData value = (MandateActivationData) this.value;
        return new SourceFlow(new Success(value));
    }
}
