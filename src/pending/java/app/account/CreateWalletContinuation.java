/*
 * A resumption object tied to one BusinessContractInteractor. invokeSuspend records the value it
 * is resumed with, then re-enters the interactor's method.
 */
package app.account;

// Continuation state for BusinessContractInteractor.sendBusinessValidationEmail$suspendBusiness.
public final class CreateWalletContinuation extends hg.c_2
{
    public Object result;
    public int label;
    public final BusinessContractInteractor owner;
    public CreateWalletContinuation(BusinessContractInteractor paymentMeansInteractor, fg.e_2 completion) {
        super(completion);
        owner = paymentMeansInteractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // On re-entry the three leading arguments are null, and this object is passed as the
        // fourth.
        label |= Integer.MIN_VALUE;
        return owner.sendBusinessValidationEmail$suspendBusiness(null, null, null, this);
    }
}
