/*
 * Turns one PaymentMean into a flow that emits a single Success wrapping it. create stores the
 * value on a new instance, and invokeSuspend returns the flow without suspending.
 */
package app.sync;

import app.domain.PaymentMean;
import app.result.Success;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class QueryResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object query;

    public QueryResultContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object arg, Object continuation) {
        // The argument must be a PaymentMean; other types fail here with ClassCastException.
        return ((QueryResultContinuation)this.create((PaymentMean) arg, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object query, Continuation completion) {
        // A fresh instance per value keeps each stored PaymentMean apart from others being mapped.
        QueryResultContinuation lambda = new QueryResultContinuation(2, completion);
        lambda.query = query;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the PaymentMean is read and wrapped.
        kotlin.ResultKt.throwOnFailure(result);
        PaymentMean cardInformation = (PaymentMean) query;
        Success res = new Success(cardInformation);
        return kotlinx.coroutines.flow.FlowKt.flowOf(res);
    }

}
