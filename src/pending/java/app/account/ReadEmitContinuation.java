/*
 * Another continuation for StateFlowCollector.emit. On resume it stores the outcome and re-enters
 * emit with null and itself.
 */
package app.account;

import app.viewmodel.flow.StateFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateFlowCollector collector;

    public ReadEmitContinuation(StateFlowCollector collector2, Continuation completionCont) {
        super(completionCont);
        this.collector = collector2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE into label tells emit that this call resumes a suspended one.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
