/*
 * Keeps the resume value and label for a suspended PaymentMeansUseCase.observeDefaultMeans call.
 * invokeSuspend sets label's sign bit and calls observeDefaultMeans with this object.
 */
package app.account;

public final class DeleteContinuation2 extends hg.c_2 {
    public Object result;
    public int label;
    public final PaymentMeansUseCase owner;
    public DeleteContinuation2(PaymentMeansUseCase $this, fg.e_2 $completion) {
        super($completion);
        this.owner = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.observeDefaultMeans(this);
    }
}
