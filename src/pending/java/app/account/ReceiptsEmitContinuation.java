/*
 * Keeps the PaymentConfigCollector, the resume value and label. invokeSuspend sets label's sign
 * bit and returns the result of emit(null, this).
 */
package app.account;

// Continuation state for PaymentConfigCollector.emit.
public final class ReceiptsEmitContinuation extends hg.c_2 {
    public Object result;
    public int label;
    public final PaymentConfigCollector collector;
    
    public ReceiptsEmitContinuation(PaymentConfigCollector $this, fg.e_2 $completion) {
        super($completion);
        this.collector = $this;
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
