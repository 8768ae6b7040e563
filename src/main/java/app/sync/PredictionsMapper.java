/*
 * Wraps a Predictions value in Success and returns it as a one-item flow; invoke casts the
 * argument, binds it to a new instance through create and runs that instance at once with Unit.
 */
package app.sync;

import kotlin.Unit;
import com.draririo.ev.msp.domain.models.Predictions;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.result.Success;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PredictionsMapper
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public Object predictions$0;

    public PredictionsMapper(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        PredictionsMapper predictionsMapper = new PredictionsMapper(2, $completion);
        // create always builds with arity 2, whatever arity this instance was given.
        predictionsMapper.predictions$0 = value;
        return predictionsMapper;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Predictions predictions = (Predictions)object;
        Continuation continuation = (Continuation)object2;
        return ((PredictionsMapper)this.create(predictions, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // With Unit as input, as invoke supplies, nothing is thrown here.
        kotlin.ResultKt.throwOnFailure(result);
        Predictions predictions = (Predictions)this.predictions$0;
        Success success = new Success(predictions);
        return kotlinx.coroutines.flow.FlowKt.flowOf(success);
    }
}
