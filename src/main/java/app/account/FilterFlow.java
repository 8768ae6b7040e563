/*
 * Wraps an upstream Flow so that each collection sends its values through a
 * FilteredPreferenceEmitter built around the downstream collector and the enabled flag; nothing
 * runs until collect is called.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

public final class FilterFlow implements Flow {
    public final Flow upstream;
    public final boolean enabled;
    public FilterFlow(Flow upstream, boolean enabled) {
        this.upstream = upstream;
        this.enabled = enabled;
    }
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        FilteredPreferenceEmitter filteredPreferenceEmitter = new FilteredPreferenceEmitter(flowCollector, this.enabled);
        Object objCollect = this.upstream.collect(filteredPreferenceEmitter, continuation);
        // Hands the suspension marker back unchanged so the caller suspends; any other return
        // means upstream finished, reported as Unit.
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
