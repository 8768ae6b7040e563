/*
 * Resumption state for PaymentMeansRepositoryUseCase.fetchPaymentMeansList. Resuming stores the
 * value, sets label's sign bit, and calls fetchPaymentMeansList with this object as its only
 * argument.
 */
package app.account;

public final class TokenRefreshContinuation extends hg.c_2 {
    public Object result;
    public int label;
    public final PaymentMeansRepositoryUseCase owner;

    public TokenRefreshContinuation(PaymentMeansRepositoryUseCase $this, fg.e_2 $completion) {
        super($completion);
        this.owner = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPaymentMeansList(this);
    }
}
