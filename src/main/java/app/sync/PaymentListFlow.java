/*
 * Turns one PaymentMean into a flow that emits a single Success holding it;
 * PaymentMeanUpdateRequest uses it as the flatMapConcat transform after PaymentMeanFlow. invoke
 * casts the value, create stores it in payload on a new instance, and invokeSuspend reads it back.
 */
package app.sync;

import app.domain.PaymentMean;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.result.Success;

public final class PaymentListFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public PaymentListFlow(int i, Continuation value) {
        super(i, value);
    }

    @Override
    public final Object invoke(Object value, Object step){
        // A value that is not a PaymentMean throws ClassCastException here; null passes the cast.
        return ((PaymentListFlow) create((PaymentMean) value, (Continuation) step))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation step) {
        PaymentListFlow paymentMean = new PaymentListFlow(2, step);
        paymentMean.payload = value;
        return paymentMean;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with; the Unit from invoke is never one.
        ResultKt.throwOnFailure(payload);
        PaymentMean payload2 = (PaymentMean) this.payload;
        Success items = new Success(payload2);
        kotlinx.coroutines.flow.Flow flow = FlowKt.flowOf(items);
        return flow;
    }

    public Object payload;
}
