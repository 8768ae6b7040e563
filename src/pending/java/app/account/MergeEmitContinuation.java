/*
 * A continuation for PriceFlowMapper.emit that stores the resumed outcome and re-enters emit with
 * null and itself.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PriceFlowMapper mapper;

    public MergeEmitContinuation(PriceFlowMapper mapper, Continuation completionCont) {
        super(completionCont);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Label's sign bit marks this re-entry as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
