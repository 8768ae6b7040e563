package app.account;

import app.domain.OrderStatus;
import app.domain.PlacedOrder;
import app.error.MangoPayError;
import app.result.Failure;
import app.result.Result;
import app.result.Success;

import kotlin.NoWhenBranchMatchedException;

// Emits true when the placed order is FINISHING or COMPLETE, otherwise a MangoPayError failure.
public final class MangoPayStatusFunction extends hg.i_2 implements mg.e_2 {
    public Object result;

    @Override
    public final fg.e_2 create(Object value, fg.e_2 $completion) {
        MangoPayStatusFunction function = new MangoPayStatusFunction(2, $completion);
        function.result = value;
        return function;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MangoPayStatusFunction) create((Result) p1, (fg.e_2) p2)).invokeSuspend(bg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        gg.a_2 suspended = gg.a_2.COROUTINE_SUSPENDED;
        c0.a_2.M(p1);
        Result outcome = (Result) this.result;
        if (outcome instanceof Success) {
            PlacedOrder placedOrder = (PlacedOrder) ((Success) outcome).getValue();
            // The non-short-circuit or reads the status twice; the result is true only for
            // FINISHING or COMPLETE.
            if ((placedOrder.getOrder().getStatus() == OrderStatus.FINISHING)
                    | (placedOrder.getOrder().getStatus() == OrderStatus.COMPLETE)) {
                return new ah.j_2(new Success(Boolean.TRUE));
            }
            // Any other order status becomes a MangoPayError failure rather than false, so this
            // flow never emits false.
            return new ah.j_2(new Failure(null, MangoPayError.INSTANCE));
        }
        if (outcome instanceof Failure) {
            // An upstream error is passed on unchanged inside a new Failure.
            return new ah.j_2(new Failure(null, ((Failure) outcome).getError()));
        }
        // Result is expected to be either Success or Failure.
        throw new NoWhenBranchMatchedException();
    }

    public MangoPayStatusFunction(int arity, fg.e_2 $completion) {
        super(arity, $completion);
    }
}
