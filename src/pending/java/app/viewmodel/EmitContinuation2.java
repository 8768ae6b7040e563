/*
 * Resumption state for MappedFlowCollector.emit. invokeSuspend keeps the value the suspended call
 * resumed with in result, then calls emit again with a null value and this continuation, returning
 * whatever emit returns.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {

    public Object result;
    public int flags;
    public final MappedFlowCollector owner;

    public EmitContinuation2(MappedFlowCollector owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption before re-entering the suspending method
        this.flags |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
