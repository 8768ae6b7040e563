/*
 * Wraps one ReservationTransaction2 in a Success and returns it as a single-item flow. It follows
 * the same invoke, create and invokeSuspend path as the other wrappers here.
 */
package app.sync;

import app.domain.ReservationTransaction2;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.result.Success;

public final class ProfileFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public ProfileFlow(int ordinal, Continuation next) {
        super(ordinal, next);
    }

    @Override
    public final Object invoke(Object value, Object Context) {
        // Unlike the sibling wrappers, invoke passes the value on uncast; a wrong type only fails
        // later, when invokeSuspend casts payload.
        return ((ProfileFlow) create(value, (Continuation) Context)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object payload, Continuation Context) {
        ProfileFlow setupUserInformationViewModel = new ProfileFlow(2, Context);
        setupUserInformationViewModel.payload = payload;
        return setupUserInformationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        CoroutineSingletons clientSuspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(payload);
        // This cast is the only type check on the value, so a ClassCastException surfaces here
        // instead of in invoke.
        ReservationTransaction2 payload2 = (ReservationTransaction2) this.payload;
        return FlowKt.flowOf(new Success(payload2));
    }

    public Object payload;
}
