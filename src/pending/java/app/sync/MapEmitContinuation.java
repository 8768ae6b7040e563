/*
 * Keeps the label and result of a suspended MappingFlowCollector.emit call, and on resumption sets
 * the sign bit of label and re-enters emit.
 */
package app.sync;

import fg.Continuation;
import hg.ContinuationImpl;

public final class MapEmitContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingFlowCollector this$0;

    public MapEmitContinuation(MappingFlowCollector $receiver, Continuation $completion) {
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
