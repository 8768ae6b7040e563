package app.account;

import ah.j_2;
import app.domain.OperationStatus;
import app.emsp.model.ActivationData;
import app.emsp.model.CardInformation;
import app.error.AppErrors;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Turns a Success holding CardInformation into a Failure unless its activation status is
 * SUCCEEDED.
 */
public final class SuccessFilterLambda extends SuspendLambda implements Function2 {
    public Object value;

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
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c0.a_2.M(obj);
        Result result = (Result) this.value;
        if (result instanceof Success) {
            // The Success value is cast to CardInformation; any other payload type throws
            // ClassCastException.
            Object obj2 = ((Success) result).value;
            ActivationData activationData = ((CardInformation) obj2).activationData;
            // Missing activation data counts as not succeeded and gives UNKNOWN_ERROR, the same as
            // any other status.
            mapped = (activationData != null ? activationData.status : null) == OperationStatus.SUCCEEDED
                    ? new Success(obj2)
                    : new Failure(null, AppErrors.UNKNOWN_ERROR);
        } else {
            // Only Success and Failure are handled; other subtypes throw.
            if (!(result instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            Throwable th = ((Failure) result).exception;
            // The exception is kept and the first Failure field is reset to null.
            mapped = new Failure(null, th);
        }
        return new j_2(mapped);
    }
}
