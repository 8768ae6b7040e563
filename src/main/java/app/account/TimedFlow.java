/*
 * A Flow that collects its upstream through a PriceFlowMapper. The mapper is handed the downstream
 * collector, the PaymentMeanUseCase, the enabled flag and the BankCard given at construction.
 */
package app.account;

import app.domain.BankCard;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TimedFlow implements Flow {
    public final Flow upstream;
    public final PaymentMeanUseCase useCase;
    public final boolean enabled;
    public final BankCard card;

    public TimedFlow(Flow flow, PaymentMeanUseCase paymentMeanUseCase, boolean z, BankCard bankCard) {
        this.upstream = flow;
        this.useCase = paymentMeanUseCase;
        this.enabled = z;
        this.card = bankCard;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation c) {
        PriceFlowMapper priceFlowMapper = new PriceFlowMapper(flowCollector, this.useCase, this.enabled, this.card);
        Object objCollect = this.upstream.collect(priceFlowMapper, c);
        // A suspended upstream returns the suspension marker unchanged; otherwise collection is
        // complete and Unit is returned.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
