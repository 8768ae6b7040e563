/*
 * Holds the resume state for TransformingCollector.emit; when resumed it records the result and
 * re-enters emit with a null value.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class EmitContinuation32 extends ContinuationImpl {

    public Object result;

    public int state;

    public final TransformingCollector collector;

    public EmitContinuation32(TransformingCollector collector, Continuation $completion) {
        this.collector = collector;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the top bit changes, so state 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

}
