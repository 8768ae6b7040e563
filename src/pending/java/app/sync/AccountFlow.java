package app.sync;

import app.domain.MandateActivationData;
import flow.ErrorFlow;
import helpers.CoroutineHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import result.Success;

/**
 * Wraps a MandateActivationData in Success and emits it once.
 */
public final class AccountFlow extends SuspendLambda implements Function2 {

    public AccountFlow(int ordinal, Continuation continuation) {
        super(ordinal, continuation);

    }

    @Override
    public final Object invoke(Object value, Object step){
       return ((AccountFlow) create((MandateActivationData) value, (Continuation) step))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation complete) {
        // A fresh instance per call holds that call's payload.
        AccountFlow accountSession = new AccountFlow(2, complete);
        accountSession.payload = obj;
        return accountSession;
    }


    @Override
    public final Object invokeSuspend(Object payload) {
        CoroutineSingletons clientSuspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(payload);
        // A wrong upstream type fails here with ClassCastException.
        MandateActivationData payload2 = (MandateActivationData) this.payload;
        return new ErrorFlow(new Success(payload2));
    }

    public Object payload;
}
