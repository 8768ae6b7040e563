/*
 * Keeps the suspended state of PurchasesViewModel2.terminatePurchase between resumptions. On
 * resume, invokeSuspend saves the value it was resumed with and calls terminatePurchase again with
 * this object, passing null and false as the other arguments.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentContinuation extends ContinuationImpl {
    public boolean Z$0;
    public Object result;
    public int label;
    public final PurchasesViewModel2 this$0;
    public PurchasesViewModel2 L$0;
    public String L$1;

    public PaymentContinuation(PurchasesViewModel2 viewModel, Continuation completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label = this.label | -2147483648;
        return PurchasesViewModel2.terminatePurchase(this.this$0, (String) null, false, this);
    }
}
