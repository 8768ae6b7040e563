/*
 * A two-argument suspend lambda that turns a Result holding a list into a one-element flow of a
 * Result holding a Boolean. create makes a fresh instance carrying the same item and stores the
 * incoming Result in result, and invoke then runs invokeSuspend on that instance, which tests list
 * membership on success and passes the error on for a failure.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.result.Failure;
import app.result.Result;
import app.result.Success;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

// Emits whether the received list contains the captured item; failures are passed on.
public final class ContainsItemFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public final String item;

    public ContainsItemFunction(String item, Continuation $completion) {
        super(2, $completion);
        this.item = item;
    }

    @Override
    public final Continuation create(Object result, Continuation continuation) {
        // item must be copied into the new instance, because invoke runs invokeSuspend on the copy
        // that create returns and not on this one.
        ContainsItemFunction cifunction = new ContainsItemFunction(item, continuation);
        cifunction.result = result;
        return cifunction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContainsItemFunction) create((Result) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        Result items = (Result) this.result;
        if (items instanceof Success) {
            // contains compares with the elements' equals, so a list holding an equal String gives
            // Success(true), and an empty list gives Success(false).
            Success success = new Success(((List) ((Success) items).getValue()).contains(item));
            return FlowKt.flowOf(success);
        } else if (items instanceof Failure) {
            // A new Failure is built with a null first argument, and only the upstream error is
            // carried over.
            Failure failure = new Failure(null, ((Failure) items).getError());
            return FlowKt.flowOf(failure);
        } else throw new NoWhenBranchMatchedException();
    }

}
