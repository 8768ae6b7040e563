/*
 * A suspend lambda of three arguments that joins two Result values and pairs the outcome with the
 * stored ChargingLocationFilter. Each invoke builds a fresh instance carrying the use case, the
 * filter and both results. It then runs invokeSuspend on that instance at once; invokeSuspend does
 * not suspend and returns the Pair directly.
 */
package app.account;

import kotlin.collections.CollectionsKt;
import com.draririo.ev.msp.domain.models.ChargingLocationFilter;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.error.ErrorCode;
import java.util.Collection;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class CombineFiltersLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * First and second are set only on the fresh instance made in invoke. On any other instance
     * they are null, which matches neither branch and ends in the UNKNOWN failure.
     */
    public Result first;
    public final ChargingLocationFilter filter;
    public Result second;
    public final ChargingLocationsUseCase useCase;

    public CombineFiltersLambda(ChargingLocationsUseCase chargingLocationsUseCase, ChargingLocationFilter chargingLocationFilter, Continuation completionCont) {
        super(3, completionCont);
        this.useCase = chargingLocationsUseCase;
        this.filter = chargingLocationFilter;
    }

    @Override
    public final Object invoke(Object result1, Object result2, Object continuation) {
        Result result12 = (Result) result1;
        Result result22 = (Result) result2;
        Continuation completionCont = (Continuation) continuation;
        CombineFiltersLambda nullableConfig = new CombineFiltersLambda(this.useCase, this.filter, completionCont);
        nullableConfig.first = result12;
        nullableConfig.second = result22;
        return nullableConfig.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this lambda was resumed with is a failure.
        ResultKt.throwOnFailure(result);
        Result result2 = this.first;
        Result result22 = this.second;
        // This getClass call only forces a NullPointerException when the use case is null; its
        // result is unused.
        this.useCase.getClass();
        ChargingLocationFilter chargingLocationFilter = this.filter;
        // Both Success gives one Success whose list is the first list followed by the second, e.g.
        // [a, b] and [c] give [a, b, c]. Success then Failure gives a Success with only the first
        // list. Failure first gives a Failure with its error, whatever the second is. Any other
        // pair, such as a Result subtype that is neither, gives a Failure with ErrorCode.UNKNOWN.
        Pair pair = (!(result2 instanceof Success) || !(result22 instanceof Success)) ? (!(result2 instanceof Success) || !(result22 instanceof Failure)) ? (!(result2 instanceof Failure) || !(result22 instanceof Success)) ? (!(result2 instanceof Failure) || !(result22 instanceof Failure)) ? new Pair(new Failure(null, ErrorCode.UNKNOWN), chargingLocationFilter) : new Pair(new Failure(null, ((Failure) result2).error), chargingLocationFilter) : new Pair(new Failure(null, ((Failure) result2).error), chargingLocationFilter) : new Pair(new Success(((Success) result2).value), chargingLocationFilter) : new Pair(new Success(CollectionsKt.plus((Collection) ((Success) result2).value, (Iterable) ((Success) result22).value)), chargingLocationFilter);
        return pair;
    }
}
