/*
 * Serves as the continuation for StateResultCollector.handleResult. When resumed, it stores the
 * result, sets the top bit of label, and calls handleResult again with a null result and itself as
 * the continuation.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public StateResultCollector owner;
    public Object result;
    public int label;
    /**
     * This is the collector that is resumed, set once in the constructor.
     */
    public final StateResultCollector viewModel;

    public OwnerContinuation(StateResultCollector stateResultCollector, Continuation continuation) {
        super(continuation);
        this.viewModel = stateResultCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of label keep their earlier value.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.handleResult(null, this);
    }
}
