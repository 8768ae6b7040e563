/*
 * Holds the state for resuming CheckoutViewModel.saveMandates. invokeSuspend stores the resumed
 * value in result, sets the sign bit of label and calls saveMandates for owner with null and this
 * object.
 */
package app.viewmodel;

public final class SuspendingContinuation extends hg.c_2 {

    public CheckoutViewModel viewModel;

    public Object result;

    public int label;

    public final CheckoutViewModel owner;

    public SuspendingContinuation(CheckoutViewModel checkoutViewModel, fg.e_2 continuation) {
        super(continuation);
        this.owner = checkoutViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CheckoutViewModel.saveMandates(this.owner, null, this);
    }
}
