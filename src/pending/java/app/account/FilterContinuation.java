/*
 * A continuation for ChargingLocationsUseCase.fetchLocations. Resuming stores the outcome and
 * calls fetchLocations with a null first argument and this object.
 */
package app.account;

import com.draririo.ev.msp.domain.models.ChargingLocationFilter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class FilterContinuation extends ContinuationImpl {
    public Object value;
    public ChargingLocationFilter filter;
    public int label;
    public Flow upstream;
    public Object result;
    public final ChargingLocationsUseCase useCase;

    public FilterContinuation(ChargingLocationsUseCase useCase, Continuation completionCont) {
        super(completionCont);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resumption. The value, filter and upstream fields keep
        // whatever they already hold and are not reset.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.fetchLocations(null, this);
    }
}
