/*
 * Wraps one EmployerHostingValidationEmailResponse in a Success and returns it as a flow that
 * emits only that value. invoke calls create to get a new instance holding the argument, then runs
 * invokeSuspend on it, which casts value back and builds the flow.
 */
package app.sync;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;
import com.draririo.ev.msp.domain.models.EmployerHostingValidationEmailResponse;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Success;
import kotlin.ResultKt;

public final class WrapEmployerResponseFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written only by create, so it stays null on an instance made by the constructor alone.
     */
    public Object value;

    public WrapEmployerResponseFlow(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance always gets arity 2 and the given continuation, not this instance's.
        WrapEmployerResponseFlow wrapEmployerResponseFlow = new WrapEmployerResponseFlow(2, continuation);
        wrapEmployerResponseFlow.value = value;
        return wrapEmployerResponseFlow;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A value of any other type fails here with ClassCastException.
        return ((WrapEmployerResponseFlow) create((EmployerHostingValidationEmailResponse) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        EmployerHostingValidationEmailResponse value = (EmployerHostingValidationEmailResponse) this.value;
        return FlowKt.flowOf(new Success(value));
    }
}
