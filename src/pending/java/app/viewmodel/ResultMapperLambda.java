/*
 * Suspend lambda that takes a Result from a card-information request. It copies the track id of a
 * successful CardInformation into PaymentViewModel2.trackId and wraps the Result, success or
 * failure, in an ErrorFlow. It never suspends.
 */
package app.viewmodel;

import app.continuation.SuspendLambda;
import app.coroutines.Continuation;
import app.data.Failure;
import app.data.Result;
import app.data.Success;
import app.flow.ErrorFlow;
import functions.Function2;
import app.lang.Unit;
import app.emsp.model.CardInformation;
import app.results.ResultKt;
import app.suspension.CoroutineSingletons;
import kotlin.NoWhenBranchMatchedException;

public final class ResultMapperLambda extends SuspendLambda implements Function2 {
    public Object value;
    public final PaymentViewModel2 repository;

    public ResultMapperLambda(PaymentViewModel2 paymentViewModel2, Continuation continuation) {
        super(2, continuation);
        this.repository = paymentViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a fresh instance holding its own Result, so calls never share value.
        ResultMapperLambda resultMapperLambda = new ResultMapperLambda(this.repository, continuation);
        resultMapperLambda.value = obj;
        return resultMapperLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the body with Unit, so throwOnFailure below passes and only the Result argument
        // matters.
        return ((ResultMapperLambda) create((Result) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ErrorFlow errorFlow;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Result result = (Result) this.value;
        if (result instanceof Success) {
            String str = ((CardInformation) ((Success) result).value).trackId;
            // Overwrites the view model's trackId on every success, even with null when the card
            // information has no track id.
            repository.trackId = str;
            errorFlow = new ErrorFlow(result);
        } else {
            if (!(result instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            errorFlow = new ErrorFlow(result);
        }
        return errorFlow;
    }
}
