/*
 * Wraps a source flow: each collector is decorated with a RemoteConfigFetchFlow carrying the
 * mapper before the source is collected.
 */
package app.viewmodel;

import app.coroutines.Continuation;
import app.data.Result;
import app.flow.Flow;
import app.flow.FlowCollector;
import app.lang.Unit;
import app.suspension.CoroutineSingletons;

public final class MappingFlow implements Flow {
    // Passed on to the wrapping collector to select its behaviour
    public final int variant;
    public final Flow source;
    public final Result mapper;

    public MappingFlow(Flow source, Result mapper, int variant) {
        this.variant = variant;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        Flow flow = this.source;
        Result result = this.mapper;
        // Variant 0 builds the wrapper with 0; every other variant builds it with 1.
        switch (this.variant) {
            case 0:
                Object collected = flow.collect(new RemoteConfigFetchFlow(flowCollector, result, 0), continuation);
                // Returns COROUTINE_SUSPENDED unchanged when the source suspends, so the caller
                // suspends too; any other result of collect is replaced by Unit.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
            default:
                Object collected2 = flow.collect(new RemoteConfigFetchFlow(flowCollector, result, 1), continuation);
                return collected2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected2 : unit;
        }
    }
}
