/*
 * Holds the resume state for PurchaseInteractor.createPurchase, with the owner kept across
 * suspension; resuming stores the result and calls createPurchase again with three null arguments
 * and itself.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class TokenRefreshContinuation2 extends ContinuationImpl {

    public Object result;

    public int state;

    public PurchaseInteractor owner;

    public final PurchaseInteractor interactor;

    public TokenRefreshContinuation2(PurchaseInteractor interactor, Continuation $completion) {
        this.interactor = interactor;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The state turns negative with its low bits kept, so 4 becomes -2147483644.
        this.state |= Integer.MIN_VALUE;
        return this.interactor.createPurchase(null, null, null, this);
    }

}
