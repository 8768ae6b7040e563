/*
 * Continuation for TransformingCollector.emit that stores the resumed value and calls emit again
 * with this object.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector owner;

    public EmitContinuation2(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.owner = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit before re-entry; the null value argument means emit works from saved
        // state alone.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
