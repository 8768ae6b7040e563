/*
 * Turns one MandateActivationData value into a single-item flow holding a Success, as a
 * two-argument Kotlin suspend lambda. invoke builds a fresh instance through create, which stores
 * the value in payload, and then runs invokeSuspend, which reads payload back and wraps it.
 */
package app.sync;

import app.domain.MandateActivationData;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.result.Success;

public final class AccountFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public AccountFlow(int ordinal, Continuation continuation) {
        super(ordinal, continuation);

    }

    @Override
    public final Object invoke(Object value, Object step){
       // The cast here means a value that is not a MandateActivationData fails with
       // ClassCastException before any flow is built.
       return ((AccountFlow) create((MandateActivationData) value, (Continuation) step))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation complete) {
        AccountFlow accountSession = new AccountFlow(2, complete);
        accountSession.payload = obj;
        return accountSession;
    }


    @Override
    public final Object invokeSuspend(Object payload) {
        CoroutineSingletons clientSuspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; invoke always resumes with Unit,
        // so this passes on that path.
        ResultKt.throwOnFailure(payload);
        MandateActivationData payload2 = (MandateActivationData) this.payload;
        return FlowKt.flowOf(new Success(payload2));
    }

    public Object payload;
}
