/*
 * Holds the resume state for TransformingCollector.emit; on resumption the result is stored and
 * emit is re-entered with null and this continuation.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class EmitContinuation5 extends ContinuationImpl {

    public Object result;

    public int state;

    public final TransformingCollector collector;

    public EmitContinuation5(TransformingCollector collector, Continuation $completion) {
        this.collector = collector;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The state turns negative with its low bits kept, so 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

}
