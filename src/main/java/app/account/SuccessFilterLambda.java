/*
 * Suspend lambda that turns a card-information Result into a single-item flow. A success is kept
 * only when its activation data reports SUCCEEDED. create makes a fresh instance holding the
 * incoming result, and invoke runs it at once without suspending.
 */
package app.account;

import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;

import app.domain.OperationStatus;
import app.emsp.model.ActivationData;
import app.emsp.model.CardInformation;
import app.error.ErrorCode;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SuccessFilterLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    /**
     * The caller supplies the arity, but create always builds its copies with arity 2.
     */
    public SuccessFilterLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SuccessFilterLambda successFilterLambda = new SuccessFilterLambda(2, continuation);
        successFilterLambda.value = obj;
        return successFilterLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuccessFilterLambda successFilterLambda = (SuccessFilterLambda) create((Result) obj, (Continuation) obj2);
        return successFilterLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Result mapped;
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Result result = (Result) this.value;
        // The value inside a Success must be a CardInformation or the cast throws; missing
        // activation data counts as not succeeded.
        if (result instanceof Success) {
            Object obj2 = ((Success) result).value;
            ActivationData activationData = ((CardInformation) obj2).activationData;
            // Any status other than SUCCEEDED, null included, becomes a Failure with a null first
            // argument and ErrorCode.UNKNOWN. A passing value is rewrapped in a new Success.
            mapped = (activationData != null ? activationData.operationStatus : null) == OperationStatus.SUCCEEDED
                    ? new Success(obj2)
                    : new Failure(null, ErrorCode.UNKNOWN);
        } else {
            // Result is treated as having only Success and Failure; any other subtype throws
            // NoWhenBranchMatchedException.
            if (!(result instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            Throwable th = ((Failure) result).error;
            // A Failure is rebuilt with the same error and a null first argument.
            mapped = new Failure(null, th);
        }
        return FlowKt.flowOf(mapped);
    }
}
