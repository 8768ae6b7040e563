/*
 * Suspension state for PurchasesViewModel.fetchPurchaseById: it keeps the view model, a key, the
 * last result and flags, and on resume calls that method again with itself as continuation.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public int flags;
    public PurchasesViewModel viewModel;
    public String key;
    public Object result;
    public final PurchasesViewModel this$0;

    public ContinuationWrapper(PurchasesViewModel purchasesViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = purchasesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the other bits of flags are kept.
        this.flags |= Integer.MIN_VALUE;
        return PurchasesViewModel.fetchPurchaseById(this$0, null, this);
    }
}
