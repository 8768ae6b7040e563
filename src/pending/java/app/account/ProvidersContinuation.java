/*
 * Only the owning interactor is fixed at construction, while result and label change on every
 * resume. label gains its sign bit before the status fetch is re-entered with a null argument and
 * this object.
 */
package app.account;

// Continuation state for PaymentMeanInteractor.fetchPaymentMeanStatus$suspendBusiness.
public final class ProvidersContinuation extends hg.c_2 {
    public Object result;
    public int label;
    public final PaymentMeanInteractor owner;

    public ProvidersContinuation(PaymentMeanInteractor paymentMeanInteractor, fg.e_2 completion) {
        super(completion);
        this.owner = paymentMeanInteractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.fetchPaymentMeanStatus$suspendBusiness(null, this);
    }
}
