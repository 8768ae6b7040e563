/*
 * Continuation that lets TransformingCollector's emit resume after a suspension: it records the
 * value it was resumed with and calls emit again, passing itself.
 */
package app.sync;

import app.account.TransformingCollector;

public final class EmitContinuation extends hg.c_2 {
    public Object result;

    public final TransformingCollector collector;
    public int label;

    public EmitContinuation(TransformingCollector transformingCollector, fg.e_2 continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        result = obj;
        // high bit tells emit that it is being resumed
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
