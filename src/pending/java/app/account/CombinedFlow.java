/*
 * Flow that, when collected, uses its index to decide how an upstream flow is combined with two
 * stored objects. Indices 0 to 2 wrap the downstream collector in a PaymentConfigCollector built
 * from first and filter, and each case casts them to different types. Any other index combines
 * upstream with first as a second flow and uses filter as the combining function.
 */
package app.account;

import app.domain.BankCard;
import com.draririo.ev.msp.domain.models.account.AccountType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CombinedFlow implements Flow {
    /**
     * Decides both the collector kind and how first and filter are cast. If the stored objects do
     * not match, collect fails with ClassCastException, not the constructor.
     */
    public final int index;
    public final Flow upstream;
    public final Object first;
    public final Object filter;

    public CombinedFlow(Flow upstream, Object obj, Object obj2, int i) {
        this.index = i;
        this.upstream = upstream;
        this.first = obj;
        this.filter = obj2;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        Object obj = this.filter;
        Object obj2 = this.first;
        Flow flow = this.upstream;
        switch (i) {
            case 0:
                Object collect = flow.collect(new PaymentConfigCollector(flowCollector, (FiservPaymentMeanService) obj2, (BankCard) obj, 0), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;

            case 1:
                Object collect2 = flow.collect(new PaymentConfigCollector(flowCollector, (PaymentMeansUseCase) obj2, (AccountType) obj, 1), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : unit;

            case 2:
                Object collect3 = flow.collect(new PaymentConfigCollector(flowCollector, (PaymentMeanUseCase) obj2, (BankCard) obj, 2), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : unit;

            default:
                // In this branch first must be a Flow and filter a Function3, and the two flows
                // are combined in upstream, first order.
                Flow[] flowArr = {flow, (Flow) obj2};
                ah.i0_2 nullFlowFactory = ah.i0_2.w;
                ContractMapper contractMapper = new ContractMapper((Function3) obj, null, 3);
                bh.q_2 combineFlowRunner = new bh.q_2(null, nullFlowFactory, contractMapper, flowCollector, flowArr);
                bh.s_2 combineScope = new bh.s_2(continuation, continuation.getContext());
                Object objRunCombine = lb.s_2.q(combineScope, combineScope, combineFlowRunner);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Any outcome that does not suspend is reduced to Unit, and the suspension marker
                // is passed up unchanged.
                if (objRunCombine != coroutineSingletons) {
                    objRunCombine = unit;
                }
                return objRunCombine == coroutineSingletons ? objRunCombine : unit;
        }
    }
}
