/*
 * Resumption state for PaymentMeansRepositoryUseCase.fetchPaymentMeansFor, with a token field that
 * the constructor leaves null. Resuming sets label's sign bit and calls fetchPaymentMeansFor(null,
 * this).
 */
package app.account;

public final class ResolveTokenContinuation extends hg.c_2 {
    public Object result;
    public int label;
    public final PaymentMeansRepositoryUseCase owner;
    public String token;
    public ResolveTokenContinuation(PaymentMeansRepositoryUseCase $this, fg.e_2 $completion) {
        super($completion);
        this.owner = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPaymentMeansFor(null, this);
    }
}
