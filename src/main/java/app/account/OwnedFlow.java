/*
 * A Flow that wraps the downstream collector in a StateFlowCollector when collected, then collects
 * the upstream into it. The mode picks two things: the variant number passed to the wrapper and
 * the type the owner object is cast to. The creator must therefore pair each mode with an owner of
 * the matching type.
 */
package app.account;

import app.viewmodel.AddressSearchViewModel;
import app.viewmodel.flow.StateFlowCollector;
import com.draririo.ev.msp.domain.models.PSPProvidersType;
import com.draririo.ev.msp.domain.models.account.User;
import app.domain.PlacedOrder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class OwnedFlow implements Flow {
    /**
     * Modes 0 to 10 map to variants 1 to 11. Any other value, including negatives, takes the
     * default branch with variant 14, so this class never produces variants 12 or 13.
     */
    public final int mode;
    public final Flow upstream;
    /**
     * Typed as Object so one class can serve every mode; the mode fixes its real type, e.g. mode 0
     * expects a SessionManager and mode 9 a User.
     */
    public final Object owner;

    public OwnedFlow(Flow flow, Object obj, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.owner = obj;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation c) {
        Object unit = Unit.INSTANCE;
        int switchingField = this.mode;
        Flow upstream = this.upstream;
        Object obj = this.owner;
        // The branches differ only in the variant number and the cast. A non-null owner of the
        // wrong type throws ClassCastException when collect runs, not at construction; a null
        // owner passes the cast.
        switch (switchingField) {
            case 0:
                // Example: mode 0 with a SessionManager owner gives new
                // StateFlowCollector(downstream, 1, owner).
                Object objCollect = upstream.collect(new StateFlowCollector(flowCollector, 1, (SessionManager) obj), c);
                // The suspension marker is passed back unchanged so the caller suspends. Any other
                // return means upstream has finished, and the method yields Unit.
                if (objCollect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objCollect;
            case 1:
                Object objCollect2 = upstream.collect(new StateFlowCollector(flowCollector, 2, (CardRepositoryUseCase) obj), c);
                if (objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objCollect2;
            case 2:
                Object objCollect3 = upstream.collect(new StateFlowCollector(flowCollector, 3, (CountryCodeUseCase) obj), c);
                if (objCollect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objCollect3;
            case 3:
                // Mode 3 casts to the PSPProvidersType model rather than a use case, and mode 8
                // likewise casts to PlacedOrder.
                Object objCollect4 = upstream.collect(new StateFlowCollector(flowCollector, 4, (PSPProvidersType) obj), c);
                if (objCollect4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objCollect4;
            case 4:
                Object objCollect5 = upstream.collect(new StateFlowCollector(flowCollector, 5, (PaymentMeansUseCase) obj), c);
                if (objCollect5 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objCollect5;
            case 5:
                Object objCollect6 = upstream.collect(new StateFlowCollector(flowCollector, 6, (PaymentMeanUseCase) obj), c);
                if (objCollect6 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objCollect6;
            case 6:
                Object objCollect7 = upstream.collect(new StateFlowCollector(flowCollector, 7, (PurchaseInteractor) obj), c);
                if (objCollect7 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objCollect7;
            case 7:
                Object objCollect8 = upstream.collect(new StateFlowCollector(flowCollector, 8, (DeliveryUseCase) obj), c);
                if (objCollect8 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objCollect8;
            case 8:
                Object objCollect9 = upstream.collect(new StateFlowCollector(flowCollector, 9, (PlacedOrder) obj), c);
                if (objCollect9 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objCollect9;
            case 9:
                Object objCollect10 = upstream.collect(new StateFlowCollector(flowCollector, 10, (User) obj), c);
                if (objCollect10 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objCollect10;
            case 10:
                Object objCollect11 = upstream.collect(new StateFlowCollector(flowCollector, 11, (PurchaseUseCase) obj), c);
                if (objCollect11 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objCollect11;
            // A new mode needs its own case here. Without one, it lands in this branch and its
            // AddressSearchViewModel cast.
            default:
                Object objCollect12 = upstream.collect(new StateFlowCollector(flowCollector, 14, (AddressSearchViewModel) obj), c);
                if (objCollect12 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objCollect12;
        }
    }
}
