/*
 * Maps each User emitted by the remote update in UpdateUserRemoteFlow to a flow holding a single
 * Success of that user. invoke calls create for a fresh instance storing the user in value, then
 * runs invokeSuspend on it, which reads the user back and builds the flow.
 */
package app.sync;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;
import com.draririo.ev.msp.domain.models.account.User;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Success;
import kotlin.ResultKt;

public final class WrapUserSuccessFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; an instance built by the constructor alone holds null.
     */
    public Object value;

    public WrapUserSuccessFlow(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance always gets arity 2 and the continuation passed in here.
        WrapUserSuccessFlow wrapUserSuccessFlow = new WrapUserSuccessFlow(2, continuation);
        wrapUserSuccessFlow.value = value;
        return wrapUserSuccessFlow;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A non-User argument fails here with ClassCastException.
        return ((WrapUserSuccessFlow) create((User) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        User value = (User) this.value;
        return FlowKt.flowOf(new Success(value));
    }
}
