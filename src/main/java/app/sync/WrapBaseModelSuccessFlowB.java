/*
 * Turns one BaseModel into a flow that emits exactly one Success wrapping it and then completes.
 * invoke calls create, which makes a new instance holding the argument in value, and then runs
 * invokeSuspend on that instance, which reads value back.
 */
package app.sync;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.Continuation;
import app.domain.BaseModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Success;
import kotlin.ResultKt;

public final class WrapBaseModelSuccessFlowB extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; an instance built directly by the constructor holds null.
     */
    public Object value;

    public WrapBaseModelSuccessFlowB(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Arity is always 2 here, regardless of the calling instance.
        WrapBaseModelSuccessFlowB wrapBaseModelSuccessFlowB = new WrapBaseModelSuccessFlowB(2, continuation);
        wrapBaseModelSuccessFlowB.value = value;
        return wrapBaseModelSuccessFlowB;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Throws ClassCastException if the argument is not a BaseModel.
        return ((WrapBaseModelSuccessFlowB) create((BaseModel) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BaseModel value = (BaseModel) this.value;
        return FlowKt.flowOf(new Success(value));
    }
}
