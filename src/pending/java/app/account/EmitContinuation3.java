/*
 * Holds the resume state for TransformingCollector.emit; resuming saves the result and calls emit
 * again, passing null and this object.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class EmitContinuation3 extends ContinuationImpl {

    public Object result;

    public int state;

    public final TransformingCollector collector;

    public EmitContinuation3(TransformingCollector collector, Continuation $completion) {
        this.collector = collector;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit without touching the low bits, so state 3 becomes -2147483645.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

}
