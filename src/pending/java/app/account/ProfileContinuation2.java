/*
 * Continuation for PaymentMeanUseCase.createPurchase; temp and bankCard can keep values across a
 * suspension, because the re-entered call gets only nulls.
 */
package app.account;

import app.domain.BankCard;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation2 extends ContinuationImpl {
    public int label;
    public PaymentMeanUseCase temp;
    public BankCard bankCard;
    public Object result;
    public final PaymentMeanUseCase owner;

    public ProfileContinuation2(PaymentMeanUseCase paymentMeanUseCase, Continuation continuation) {
        super(continuation);
        this.owner = paymentMeanUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label before calling the method again.
        this.label |= Integer.MIN_VALUE;
        return owner.createPurchase(null, null, this);
    }
}
