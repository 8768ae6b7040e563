/*
 * Lifts an Order, stored in tariff$0, into a one-item flow of Success; invoke casts, create binds
 * the order to a fresh instance, and invokeSuspend wraps it.
 */
package app.sync;

import app.domain.Order;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.result.Success;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TariffLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public Object tariff$0;

    public TariffLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        TariffLambda tariffLambda = new TariffLambda(2, $completion);
        // create always uses arity 2 and takes the value from its argument, not from this
        // instance's tariff$0.
        tariffLambda.tariff$0 = value;
        return tariffLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Order order = (Order)object;
        Continuation continuation = (Continuation)object2;
        return ((TariffLambda)this.create(order, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Reached from invoke with Unit, so this check passes on that path.
        kotlin.ResultKt.throwOnFailure(result);
        Order tariff = (Order)this.tariff$0;
        Success success = new Success(tariff);
        return kotlinx.coroutines.flow.FlowKt.flowOf(success);
    }
}
