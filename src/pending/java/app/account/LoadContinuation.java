/*
 * Continuation for the suspending UpdateUser.updateUser that stores the resumed value and a state
 * counter, which serves as the label of that function's state machine.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final UpdateUser this$0;

    public LoadContinuation(UpdateUser updateUser, Continuation continuation) {
        super(continuation);
        this.this$0 = updateUser;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks this call as a resumption of the suspended function.
        this.state |= Integer.MIN_VALUE;
        // All seven data arguments are null because the resumed call takes its progress from this
        // object.
        return this.this$0.updateUser(null, null, null, null, null, null, null, this);
    }
}
