/*
 * The re-entry point for a suspended call on the PaymentMeansUseCase in owner2. invokeSuspend
 * stores the resume value, sets label's sign bit and calls observePaymentMeansWithOwner with this
 * object.
 */
package app.account;

// Continuation state for PaymentMeansUseCase.observePaymentMeansWithOwner.
public final class FetchUserContinuation extends hg.c_2 {

    public Object result;
    public int label;
    public PaymentMeansUseCase owner;
    public final PaymentMeansUseCase owner2;

    public FetchUserContinuation(PaymentMeansUseCase paymentMeansUseCase, fg.e_2 completion) {
        super(completion);
        this.owner2 = paymentMeansUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner2.observePaymentMeansWithOwner(this);
    }
}
