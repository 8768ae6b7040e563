/*
 * Lets PurchasesViewModel2.loadPurchases suspend and resume. invokeSuspend stores the resumed
 * value, marks resumeState and re-enters loadPurchases with this same object.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChargeMonitoringContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public PurchasesViewModel2 sourceViewModel;
    public final PurchasesViewModel2 viewModel;

    public ChargeMonitoringContinuation(PurchasesViewModel2 viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the top bit, which makes resumeState negative while
        // keeping its low bits intact.
        this.resumeState |= Integer.MIN_VALUE;
        return PurchasesViewModel2.loadPurchases(this.viewModel, this);
    }
}
