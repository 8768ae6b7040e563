/*
 * A continuation for UserStatusFetcher.fetchUserStatus. Resuming stores the outcome in result and
 * calls fetchUserStatus again with a null first argument and this object.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationD extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserStatusFetcher fetcher;

    public EmitContinuationD(UserStatusFetcher userStatusFetcher, Continuation completionCont) {
        super(completionCont);
        this.fetcher = userStatusFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's sign bit lets fetchUserStatus tell a resumption from a new call.
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.fetchUserStatus(null, this);
    }
}
