/*
 * Holds one PurchaseFetchUseCase and the latest resume value. On resume it sets the sign bit of
 * label and re-enters the purchase fetch with a null first argument and this object.
 */
package app.account;

/**
 * Continuation state for PurchaseFetchUseCase.fetchPurchases$suspendBusiness.
 */
public final class FetchAccountContinuation extends hg.c_2 {
    public Object result;

    public int label;

    public final PurchaseFetchUseCase owner;

    public FetchAccountContinuation(PurchaseFetchUseCase fetchPurchases, fg.e_2 completion) {
        super(completion);
        this.owner = fetchPurchases;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPurchases$suspendBusiness(null, this);
    }
}
