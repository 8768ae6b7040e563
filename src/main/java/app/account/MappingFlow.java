/*
 * Wraps an upstream Flow so that collecting it feeds each value through a HistoryFilterCollector
 * bound to the downstream collector and the owning UserLocationsUseCase. The index picks that
 * collector's mode: 0 stays 0 and every other value becomes 1.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

public final class MappingFlow implements Flow {
    public final int index;
    public final Flow upstream;
    public final UserLocationsUseCase owner;
    public MappingFlow(Flow upstream, UserLocationsUseCase owner, int index) {
        this.index = index;
        this.upstream = upstream;
        this.owner = owner;
    }
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Flow upstream = this.upstream;
        Object unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                Object objCollect = upstream.collect(new HistoryFilterCollector(collector, this.owner, 0), continuation);
                // Returns the suspension marker as it is so the caller suspends; a finished
                // upstream is reported as Unit.
                if (objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return objCollect;
                }
                return unit;
            default:
                Object objCollect2 = upstream.collect(new HistoryFilterCollector(collector, this.owner, 1), continuation);
                if (objCollect2 == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return objCollect2;
                }
                return unit;
        }
    }
}
