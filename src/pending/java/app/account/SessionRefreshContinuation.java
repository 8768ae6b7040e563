/*
 * Carries token and userId fields, both null after construction, alongside result and label. Each
 * resume sets label's sign bit and calls fetchPaymentMeansForUser on owner2 with null and this
 * object.
 */
package app.account;

// Continuation state for PaymentMeansRepositoryUseCase.fetchPaymentMeansForUser.
public final class SessionRefreshContinuation extends hg.c_2 {
    public Object result;
    public int label;
    public String token;
    public String userId;
    public final PaymentMeansRepositoryUseCase owner2;
    public PaymentMeansRepositoryUseCase owner;

    public SessionRefreshContinuation(PaymentMeansRepositoryUseCase paymentMeansRepositoryUseCase, fg.e_2 completion) {
        super(completion);
        owner2 = paymentMeansRepositoryUseCase;

    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner2.fetchPaymentMeansForUser(null, this);
    }

}
