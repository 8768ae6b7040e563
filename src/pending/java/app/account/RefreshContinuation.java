/*
 * Continuation for UserPurchaseUseCase.fetchUserItem that stores the resumed value and re-enters
 * the method.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserPurchaseUseCase owner;

    public RefreshContinuation(UserPurchaseUseCase userPurchaseUseCase, Continuation continuation) {
        super(continuation);
        this.owner = userPurchaseUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit before re-entry; the null argument means the call works from this
        // object's state.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchUserItem(null, this);
    }
}
