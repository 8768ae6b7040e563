/*
 * On resumption stores the result, sets the sign bit of label without touching its low bits, and
 * calls MappingFlowCollector.emit again with itself.
 */
package app.sync;

import fg.Continuation;
import hg.ContinuationImpl;

public final class MappingEmitContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingFlowCollector this$0;

    public MappingEmitContinuation(MappingFlowCollector $receiver, Continuation $completion) {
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
