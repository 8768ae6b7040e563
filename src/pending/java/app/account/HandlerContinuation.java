/*
 * Resumption state for SessionManager.loadSession. invokeSuspend saves the outcome, then calls
 * loadSession again with this continuation.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandlerContinuation extends ContinuationImpl {
    public SessionManager manager;
    public Object result;
    public int label;
    public final SessionManager sessionManager;

    public HandlerContinuation(SessionManager sessionManager, Continuation completionCont) {
        super(completionCont);
        this.sessionManager = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // OR-ing in the sign bit marks the call as resumed; the manager field is not written here.
        this.label |= Integer.MIN_VALUE;
        return this.sessionManager.loadSession(this);
    }
}
