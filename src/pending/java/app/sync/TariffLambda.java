package app.sync;

import app.domain.Order;
import bg.Unit;
import fg.Continuation;
import functions.Function2;
import gd.Success;
import hg.SuspendLambda;

/**
 * Suspend lambda that emits an Order unchanged, wrapped in a Success inside a single-value flow.
 */
public final class TariffLambda
extends SuspendLambda
implements Function2 {
    public Object tariff$0;

    public TariffLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        TariffLambda tariffLambda = new TariffLambda(2, $completion);
        // The value is kept untyped until the cast in invokeSuspend.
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
        // A failed resume result is thrown before the Order is wrapped.
        c0.a_2.M(result);
        Order tariff = (Order)this.tariff$0;
        Success success = new Success(tariff);
        return new ah.j_2(success);
    }
}
