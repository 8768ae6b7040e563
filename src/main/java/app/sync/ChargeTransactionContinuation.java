/*
 * Turns one ChargeTransaction into a flow that emits exactly one Success wrapping it, for use as a
 * per-element flow transform.
 */
package app.sync;

import com.draririo.ev.msp.domain.models.ChargeTransaction;

import app.result.Success;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChargeTransactionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object transaction;

    public ChargeTransactionContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object arg, Object continuation) {
        // The argument is cast to ChargeTransaction; a value of any other type fails with
        // ClassCastException before a new instance is made.
        return ((ChargeTransactionContinuation)this.create((ChargeTransaction)arg, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object transaction, Continuation completion) {
        // A new instance per call keeps each transaction in its own object, so repeated or
        // overlapping invocations never overwrite one another's field.
        ChargeTransactionContinuation lambda = new ChargeTransactionContinuation(2, completion);
        lambda.transaction = transaction;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before the stored transaction is read. The body
        // has no suspension point, so the flow is returned directly.
        kotlin.ResultKt.throwOnFailure(result);
        ChargeTransaction charge = (ChargeTransaction)transaction;
        Success res = new Success(charge);
        return kotlinx.coroutines.flow.FlowKt.flowOf(res);
    }

}
