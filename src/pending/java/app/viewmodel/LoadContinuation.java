/*
 * Resumes PaymentViewModel.updateUserPaymentMeans. invokeSuspend saves the resumed value in outer,
 * sets the sign bit of label while keeping its lower bits, and re-enters that function with a null
 * argument and itself as continuation.
 */
package app.viewmodel;

import app.continuation.ContinuationImpl;
import app.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public PaymentViewModel result;
    public Object outer;
    public final PaymentViewModel repository;

    public LoadContinuation(PaymentViewModel paymentViewModel, Continuation continuation) {
        super(continuation);
        this.repository = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.outer = obj;
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.updateUserPaymentMeans(this.repository, null, this);
    }
}
