package app.sync;

import base.Unit;
import builders.SourceFlow;
import coroutines.Continuation;
import app.domain.BaseModel;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import results.Success;
import support.CoroutineUtils;

/**
 * Wraps a BaseModel in a Success and emits it as a one-element flow.
 */
public final class WrapBaseModelSuccessFlowA extends SuspendLambda implements Function2 {
    public Object value;

    public WrapBaseModelSuccessFlowA(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WrapBaseModelSuccessFlowA wrapBaseModelSuccessFlowA = new WrapBaseModelSuccessFlowA(2, continuation);
        // invokeSuspend reads the model from this field, so it must be set on the fresh instance.
        wrapBaseModelSuccessFlowA.value = value;
        return wrapBaseModelSuccessFlowA;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((WrapBaseModelSuccessFlowA) create((BaseModel) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        // A value of any other type fails this cast.
        BaseModel value = (BaseModel) this.value;
        return new SourceFlow(new Success(value));
    }
}
