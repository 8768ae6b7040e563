/*
 * Continuation for the suspending PaymentMeanUseCase.registerCard that saves the use case, a
 * BankCard, and one boolean in L$0, L$1, and Z$0, plus the label, between suspensions.
 */
package app.account;

import app.domain.BankCard;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public int label;
    public PaymentMeanUseCase L$0;
    public BankCard L$1;
    public boolean Z$0;
    public Object result;
    public final PaymentMeanUseCase this$0;

    public RetryContinuation(PaymentMeanUseCase paymentMeanUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = paymentMeanUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are not used on resumption; registerCard restores its
        // values from this object's saved fields.
        return this.this$0.registerCard(null, null, null, this, false, false);
    }
}
