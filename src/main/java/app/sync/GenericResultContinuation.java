/*
 * Turns one CardInformation into a flow that emits a single Success wrapping it. invoke creates a
 * per-value instance and runs its body at once, with no suspension.
 */
package app.sync;

import app.emsp.model.CardInformation;
import app.result.Success;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class GenericResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public GenericResultContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object arg, Object continuation) {
        // The argument is cast to CardInformation, so another element type fails with
        // ClassCastException before wrapping.
        return ((GenericResultContinuation)this.create((CardInformation) arg, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance per element stops values from overwriting a shared field when the
        // transform is applied repeatedly.
        GenericResultContinuation lambda = new GenericResultContinuation(2, completion);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the card is read.
        kotlin.ResultKt.throwOnFailure(result);
        CardInformation card = (CardInformation)value;
        Success res = new Success(card);
        return kotlinx.coroutines.flow.FlowKt.flowOf(res);
    }

}
