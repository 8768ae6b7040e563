package app.account;

import app.domain.PlacedOrder;
import ah.j_2;
import c0.a_2;
import com.draririo.ev.msp.domain.models.RegistrationCard;
import coroutines.Continuation;
import coroutinesjvm.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import payment.PaymentStatus;
import results.Failure;
import results.Success;
import scope.CoroutineScope;
import stdlib.Pair;
import stdlib.Unit;

/**
 * Resolves the registration card for a placed order according to its payment status.
 */
public final class RegistrationCardFunction extends SuspendLambda implements Function2 {

    public final PlacedOrder placedOrder;

    public RegistrationCardFunction(PlacedOrder placedOrder, Continuation $completion) {
        this.placedOrder = placedOrder;
        super(2, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new RegistrationCardFunction(this.placedOrder, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RegistrationCardFunction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a_2.M($result);
        PlacedOrder placedOrder = this.placedOrder;
        PaymentStatus paymentStatus = placedOrder.order.paymentStatus;
        // A null status maps to -1, which falls through to the failure branch.
        int branch = paymentStatus == null ? -1 : PaymentStatusMapping.$EnumSwitchMapping$0[paymentStatus.ordinal()];
        if (branch == 1) {
            // Branch 1 yields an empty card without consulting the execution details.
            Success success = new Success(new Pair(placedOrder.order, new RegistrationCard(null, null, null)));
            return new j_2(success);
        }
        // Any status not mapped to branch 1 or 2 fails with NullPointerException.
        if (branch != 2) {
            return new j_2(new Failure(null, new NullPointerException()));
        }
        RegistrationCard card = placedOrder.executionDetails;
        // Branch 2 needs executionDetails; when absent the result is a Failure with
        // NullPointerException instead of a null card.
        return new j_2(card != null ? new Success(new Pair(placedOrder.order, card)) : new Failure(null, new NullPointerException()));
    }
}
