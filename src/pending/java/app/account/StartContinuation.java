/*
 * Continuation for SessionManager.loadOnlineSession that stores the resumed value and calls that
 * method again.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionManager owner;

    public StartContinuation(SessionManager sessionManager, Continuation continuation) {
        super(continuation);
        this.owner = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label before re-entry; the method takes no other arguments.
        this.label |= Integer.MIN_VALUE;
        return owner.loadOnlineSession(this);
    }
}
