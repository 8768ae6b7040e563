package app.sync;

import base.Unit;
import builders.SourceFlow;
import com.draririo.ev.msp.domain.models.EmployerHostingValidationEmailResponse;
import coroutines.Continuation;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import results.Success;
import support.CoroutineUtils;

/**
 * Wraps an employer hosting validation email response in a Success and emits it as a one-element
 * flow.
 */
public final class WrapEmployerResponseFlow extends SuspendLambda implements Function2 {
    public Object value;

    public WrapEmployerResponseFlow(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WrapEmployerResponseFlow wrapEmployerResponseFlow = new WrapEmployerResponseFlow(2, continuation);
        // invokeSuspend reads the response from this field, so it must be set on the fresh
        // instance.
        wrapEmployerResponseFlow.value = value;
        return wrapEmployerResponseFlow;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((WrapEmployerResponseFlow) create((EmployerHostingValidationEmailResponse) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        // A value of any other type fails this cast.
        EmployerHostingValidationEmailResponse value = (EmployerHostingValidationEmailResponse) this.value;
        return new SourceFlow(new Success(value));
    }
}
