package app.sync;

import bg.Unit;
import com.draririo.ev.msp.domain.models.Predictions;
import fg.Continuation;
import functions.Function2;
import gd.Success;
import hg.SuspendLambda;

/**
 * Suspend lambda that re-emits Predictions as a Success in a one-element flow and does no
 * transformation.
 */
public final class PredictionsMapper
extends SuspendLambda
implements Function2 {
    public Object predictions$0;

    public PredictionsMapper(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        PredictionsMapper predictionsMapper = new PredictionsMapper(2, $completion);
        // The argument is kept as Object and cast to Predictions only when the body runs.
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
        // A failure passed in on resume is thrown here, not wrapped.
        c0.a_2.M(result);
        Predictions predictions = (Predictions)this.predictions$0;
        Success success = new Success(predictions);
        return new ah.j_2(success);
    }
}
