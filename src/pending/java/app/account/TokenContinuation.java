/*
 * Continuation for the static PaymentMeansRepositoryUseCase.createPaymentMeans, which gets the
 * owner explicitly; temp and savedString can carry values across a suspension.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public int label;
    public PaymentMeansRepositoryUseCase temp;
    public String savedString;
    public Object result;
    public final PaymentMeansRepositoryUseCase owner;

    public TokenContinuation(PaymentMeansRepositoryUseCase paymentMeansRepositoryUseCase, Continuation continuation) {
        super(continuation);
        this.owner = paymentMeansRepositoryUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit before re-entry; both data arguments are null, so the call relies on
        // the saved fields.
        this.label |= Integer.MIN_VALUE;
        return PaymentMeansRepositoryUseCase.createPaymentMeans(owner, null, null, this);
    }
}
