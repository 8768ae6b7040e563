/*
 * Holds the resume state for PaymentMeansRepositoryUseCase.updatePaymentMeans, keeping the owner
 * and token across suspension. The method is static, so resuming passes the use case explicitly
 * with two nulls and itself.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class TokenContinuation2 extends ContinuationImpl {

    public int state;

    public PaymentMeansRepositoryUseCase owner;

    public String token;

    public Object result;

    public final PaymentMeansRepositoryUseCase useCase;

    public TokenContinuation2(PaymentMeansRepositoryUseCase useCase, Continuation $completion) {
        this.useCase = useCase;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit and keeps the low bits, so state 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return PaymentMeansRepositoryUseCase.updatePaymentMeans(this.useCase, null, null, this);
    }

}
