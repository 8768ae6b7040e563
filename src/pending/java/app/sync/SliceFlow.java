/*
 * Collects an upstream flow through a MappingFlowCollector that wraps the downstream collector and
 * receives the mode. collect returns the suspension marker when upstream suspends and Unit
 * otherwise.
 */
package app.sync;

import ah.Flow;
import ah.FlowCollector;
import bg.Unit;
import fg.Continuation;
import gg.CoroutineSingletons;

public final class SliceFlow
implements Flow {
    /**
     * Only 0 and 1 are distinct; any other value, such as 7 or -1, behaves as 2.
     */
    public final int mode;
    public final Flow upstream;

    public SliceFlow(Flow upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation $completion) {
        Object unit = Unit.INSTANCE;
        int mode = this.mode;
        Flow upstream = this.upstream;
        // the mode is handed to the collector and selects how it maps the emitted values
        switch (mode) {
            case 0:
                {
                    // A new MappingFlowCollector is made for each collect call, so separate
                    // collections never share one.
                    Object result = upstream.collect(new MappingFlowCollector(collector, 0), $completion);
                    // Passes COROUTINE_SUSPENDED back so the caller suspends; any other return is
                    // replaced by Unit.
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 1:
                {
                    Object result = upstream.collect(new MappingFlowCollector(collector, 1), $completion);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            default:
                {
                    Object result = upstream.collect(new MappingFlowCollector(collector, 2), $completion);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
        }
    }
}
