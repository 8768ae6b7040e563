/*
 * Continuation for PurchaseUseCase.submitPurchase; it stores the resumed value, and temp can hold
 * the use case across a suspension.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
    public PurchaseUseCase temp;
    public Object result;
    public int label;
    public final PurchaseUseCase owner;

    public ResetContinuation(PurchaseUseCase purchaseUseCase, Continuation continuation) {
        super(continuation);
        this.owner = purchaseUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label before re-entering with a null argument and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.submitPurchase(null, this);
    }
}
