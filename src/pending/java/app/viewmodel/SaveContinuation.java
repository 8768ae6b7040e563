/*
 * Resumption state for PurchaseViewModel.loadPurchases. invokeSuspend keeps the resumed value in
 * result and calls loadPurchases again with the owner, null for its middle argument and this
 * continuation.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {

    public Object result;
    public PurchaseViewModel pending;
    public int flags;
    /**
     * The view model passed back to loadPurchases on each resumption.
     */
    public final PurchaseViewModel owner;

    public SaveContinuation(PurchaseViewModel owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption before re-entering the suspending method
        this.flags |= Integer.MIN_VALUE;
        return PurchaseViewModel.loadPurchases(owner, null, this);
    }
}
