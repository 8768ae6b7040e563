/*
 * A Flow that, when collected, collects its upstream through a FilteredLocationsFlow. That wrapper
 * holds the downstream collector and the stored filter, so each upstream value is handed to it
 * rather than straight to the caller.
 */
package app.account;

import com.draririo.ev.msp.domain.models.ChargingLocationFilter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChargingFilterFlow implements Flow {
    public final int mode;
    public final Flow upstream;
    public final ChargingLocationFilter filter;

    public ChargingFilterFlow(Flow flow, ChargingLocationFilter chargingLocationFilter, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.filter = chargingLocationFilter;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation c) {
        Object unit = Unit.INSTANCE;
        int switchingField = this.mode;
        Flow upstream = this.upstream;
        ChargingLocationFilter chargingLocationFilter = this.filter;
        // Mode 0 builds the wrapper with flag 0. Every other mode value, negative ones included,
        // falls to the default and passes flag 1.
        switch (switchingField) {
            case 0:
                Object objCollect = upstream.collect(new FilteredLocationsFlow(flowCollector, chargingLocationFilter, 0), c);
                // Returns the suspension marker when upstream collection suspends, so the caller
                // suspends too. Any other outcome means collection has finished, and the method
                // yields Unit.
                if (objCollect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objCollect;
            default:
                Object objCollect2 = upstream.collect(new FilteredLocationsFlow(flowCollector, chargingLocationFilter, 1), c);
                if (objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objCollect2;
        }
    }
}
