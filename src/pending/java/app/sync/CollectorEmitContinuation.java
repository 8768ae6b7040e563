/*
 * Keeps the label and result of a suspended TransformingCollector.emit call; on resumption it
 * stores the result, sets the sign bit of label and calls emit again with itself.
 */
package app.sync;

import app.account.TransformingCollector;
import fg.Continuation;
import hg.ContinuationImpl;

public final class CollectorEmitContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public final TransformingCollector this$0;

    public CollectorEmitContinuation(TransformingCollector $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
