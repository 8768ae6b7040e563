/*
 * Holds the resume state for HistoryFilterCollector.emit; resuming stores the result and calls
 * emit again with a null value and this continuation.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class EmitContinuation11 extends ContinuationImpl {

    public Object result;

    public int state;

    public final HistoryFilterCollector collector;

    public EmitContinuation11(HistoryFilterCollector collector, Continuation $completion) {
        this.collector = collector;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit and keeps the low bits, so state 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

}
