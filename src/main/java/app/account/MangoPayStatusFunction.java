/*
 * A suspend lambda that turns a Result carrying a PlacedOrder into a one-element flow of a Result.
 * create builds a fresh instance with arity 2 and stores the incoming Result, and invoke runs
 * invokeSuspend on it. A Success gives Success(TRUE) only when the order status is FINISHING or
 * COMPLETE, and any other status gives a MangoPayError failure. An incoming Failure keeps its own
 * error.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import com.draririo.ev.msp.domain.models.OrderStatus;
import app.domain.PlacedOrder;
import app.error.MangoPayError;
import app.result.Failure;
import app.result.Result;
import app.result.Success;

import kotlin.NoWhenBranchMatchedException;

// Emits true when the placed order is FINISHING or COMPLETE, otherwise a MangoPayError failure.
public final class MangoPayStatusFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        MangoPayStatusFunction function = new MangoPayStatusFunction(2, $completion);
        function.result = value;
        return function;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MangoPayStatusFunction) create((Result) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // This rethrows when the resume value is a failed kotlin.Result, before the stored Result
        // is read.
        ResultKt.throwOnFailure(p1);
        Result outcome = (Result) this.result;
        if (outcome instanceof Success) {
            PlacedOrder placedOrder = (PlacedOrder) ((Success) outcome).getValue();
            // The non-short-circuit | evaluates both comparisons. A null placedOrder or order
            // throws NullPointerException here.
            if ((placedOrder.order.status == OrderStatus.FINISHING)
                    | (placedOrder.order.status == OrderStatus.COMPLETE)) {
                return FlowKt.flowOf(new Success(Boolean.TRUE));
            }
            return FlowKt.flowOf(new Failure(null, MangoPayError.INSTANCE));
        }
        if (outcome instanceof Failure) {
            return FlowKt.flowOf(new Failure(null, ((Failure) outcome).getError()));
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Arity 2 matches the two arguments that invoke accepts: the Result and the continuation.
     */
    public MangoPayStatusFunction(int arity, Continuation $completion) {
        super(arity, $completion);
    }
}
