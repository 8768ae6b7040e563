/*
 * Resumption state for AccountViewModel3.loadAccountType. invokeSuspend keeps the resumed value in
 * result and calls loadAccountType again with the owner and this continuation, returning whatever
 * it returns.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {

    public Object result;
    public AccountViewModel3 pending;
    public int flags;
    /**
     * The view model whose loadAccountType is re-entered on each resumption.
     */
    public final AccountViewModel3 owner;

    public ReloadContinuation(AccountViewModel3 owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption before re-entering the suspending method
        this.flags |= Integer.MIN_VALUE;
        return AccountViewModel3.loadAccountType(owner, this);
    }
}
