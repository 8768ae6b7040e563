package app.sync;

import base.Unit;
import builders.SourceFlow;
import com.draririo.ev.msp.domain.models.account.User;
import coroutines.Continuation;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import results.Success;
import support.CoroutineUtils;

/**
 * Wraps a User in a Success and emits it as a one-element flow; used after a remote user update.
 */
public final class WrapUserSuccessFlow extends SuspendLambda implements Function2 {
    public Object value;

    public WrapUserSuccessFlow(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WrapUserSuccessFlow wrapUserSuccessFlow = new WrapUserSuccessFlow(2, continuation);
        // invokeSuspend reads the user from this field, so it must be set here.
        wrapUserSuccessFlow.value = value;
        return wrapUserSuccessFlow;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((WrapUserSuccessFlow) create((User) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        // A value of any other type fails this cast.
        User value = (User) this.value;
        return new SourceFlow(new Success(value));
    }
}
