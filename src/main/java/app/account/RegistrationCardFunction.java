/*
 * Turns a PlacedOrder into a one-element Flow that pairs the order with a registration card,
 * chosen by the order's pre-auth payment status. The status ordinal is looked up in
 * PaymentStatusMapping: branch 1 pairs the order with an empty card, branch 2 uses the order's
 * executionDetails, and any other value becomes a Failure. create and invoke build a fresh
 * instance for each call.
 */
package app.account;

import app.domain.PlacedOrder;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.ResultKt;
import com.draririo.ev.msp.domain.models.RegistrationCard;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.draririo.ev.msp.domain.models.preauth.PreAuthPaymentStatus;
import app.result.Failure;
import app.result.Success;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Unit;

public final class RegistrationCardFunction extends SuspendLambda implements Function2<Object, Object, Object> {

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
        ResultKt.throwOnFailure($result);
        PlacedOrder placedOrder = this.placedOrder;
        PreAuthPaymentStatus paymentStatus = placedOrder.order.paymentStatus;
        // A null status gets -1, and any ordinal the table left at 0 also matches no branch.
        int branch = paymentStatus == null ? -1 : PaymentStatusMapping.$EnumSwitchMapping$0[paymentStatus.ordinal()];
        if (branch == 1) {
            // Builds the card with all three fields null instead of reading executionDetails.
            Success success = new Success(new Pair(placedOrder.order, new RegistrationCard(null, null, null)));
            return FlowKt.flowOf(success);
        }
        if (branch != 2) {
            // Unmatched statuses, null included, yield a Failure carrying a NullPointerException
            // instead of throwing.
            return FlowKt.flowOf(new Failure(null, new NullPointerException()));
        }
        RegistrationCard card = placedOrder.executionDetails;
        // Branch 2 also fails this way when executionDetails is null.
        return FlowKt.flowOf(card != null ? new Success(new Pair(placedOrder.order, card)) : new Failure(null, new NullPointerException()));
    }
}
