/*
 * A suspend lambda that maps a Result of CardInformation to a one-element flow. It emits
 * Success(Pair(TRUE, card)) when the card's activation succeeded, and a Failure otherwise. create
 * stores the incoming Result on a fresh instance, and invoke runs invokeSuspend on it. Both
 * failure cases end in the one failure local, so a single flowOf call emits them.
 */
package app.account;

import app.domain.OperationStatus;
import app.emsp.model.ActivationData;
import app.emsp.model.CardInformation;
import app.error.PaymentError;
import app.result.Failure;
import app.result.Result;
import app.result.Success;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

// Emits (true, card information) when the activation succeeded, otherwise a PaymentError failure.
public final class PaymentSucceededFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        PaymentSucceededFunction function = new PaymentSucceededFunction(2, $completion);
        function.result = value;
        return function;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PaymentSucceededFunction) create((Result) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(p1);
        Result paymentMeanOut = (Result) this.result;
        Failure failure;
        if (paymentMeanOut instanceof Success) {
            CardInformation paymentMeanStatus = (CardInformation) ((Success) paymentMeanOut).getValue();
            ActivationData activationData = paymentMeanStatus.activationData;
            // A null activationData gives null, which is not SUCCEEDED, so a card with no
            // activation data falls through to PaymentError, as does any status other than
            // SUCCEEDED.
            if ((activationData != null ? activationData.operationStatus : null) == OperationStatus.SUCCEEDED) {
                return FlowKt.flowOf(new Success(new Pair(Boolean.TRUE, paymentMeanStatus)));
            }
            failure = new Failure(null, PaymentError.INSTANCE);
        } else {
            if (!(paymentMeanOut instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            // An upstream failure keeps its own error instead of being replaced by PaymentError.
            failure = new Failure(null, ((Failure) paymentMeanOut).getError());
        }
        return FlowKt.flowOf(failure);
    }

    /**
     * Arity 2 matches the two arguments that invoke accepts: the Result and the continuation.
     */
    public PaymentSucceededFunction(int arity, Continuation $completion) {
        super(arity, $completion);
    }
}
