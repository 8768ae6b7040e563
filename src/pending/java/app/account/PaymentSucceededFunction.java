package app.account;

import app.domain.OperationStatus;
import app.emsp.model.ActivationData;
import app.emsp.model.CardInformation;
import app.error.PaymentError;
import app.result.Failure;
import app.result.Result;
import app.result.Success;

import kotlin.NoWhenBranchMatchedException;

// Emits (true, card information) when the activation succeeded, otherwise a PaymentError failure.
public final class PaymentSucceededFunction extends hg.i_2 implements mg.e_2 {
    public Object result;

    @Override
    public final fg.e_2 create(Object value, fg.e_2 $completion) {
        PaymentSucceededFunction function = new PaymentSucceededFunction(2, $completion);
        function.result = value;
        return function;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PaymentSucceededFunction) create((Result) p1, (fg.e_2) p2)).invokeSuspend(bg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        gg.a_2 suspended = gg.a_2.COROUTINE_SUSPENDED;
        c0.a_2.M(p1);
        Result paymentMeanOut = (Result) this.result;
        Failure failure;
        if (paymentMeanOut instanceof Success) {
            CardInformation paymentMeanStatus = (CardInformation) ((Success) paymentMeanOut).getValue();
            ActivationData activationData = paymentMeanStatus.getActivationData();
            // A null ActivationData counts as not succeeded, so it yields PaymentError instead of
            // throwing.
            if ((activationData != null ? activationData.getStatus() : null) == OperationStatus.SUCCEEDED) {
                // On success the card information travels with the flag.
                return new ah.j_2(new Success(new bg.i_2(Boolean.TRUE, paymentMeanStatus)));
            }
            failure = new Failure(null, PaymentError.INSTANCE);
        } else {
            if (!(paymentMeanOut instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            // An upstream failure keeps its original error.
            failure = new Failure(null, ((Failure) paymentMeanOut).getError());
        }
        return new ah.j_2(failure);
    }

    public PaymentSucceededFunction(int arity, fg.e_2 $completion) {
        super(arity, $completion);
    }
}
