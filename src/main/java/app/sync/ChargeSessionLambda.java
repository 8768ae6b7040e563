/*
 * Wraps one CardInformation value in Success and returns it as a single-item flow; invoke hands
 * the value to create, which binds it to a new instance, then runs invokeSuspend with Unit.
 */
package app.sync;

import app.emsp.model.CardInformation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.result.Success;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ChargeSessionLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public Object session$0;

    public ChargeSessionLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        ChargeSessionLambda chargeSessionLambda = new ChargeSessionLambda(2, $completion);
        // Stored without a type check; invoke has already cast the value, and invokeSuspend casts
        // it back to CardInformation.
        chargeSessionLambda.session$0 = value;
        return chargeSessionLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CardInformation cardInformation = (CardInformation)object;
        Continuation continuation = (Continuation)object2;
        return ((ChargeSessionLambda)this.create(cardInformation, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // A null value passes the cast and ends up inside the Success.
        CardInformation session = (CardInformation)this.session$0;
        Success success = new Success(session);
        return kotlinx.coroutines.flow.FlowKt.flowOf(success);
    }
}
