/*
 * Adds a providerType field to the usual result and label, and the constructor leaves it null. On
 * resume it sets label's sign bit and calls the validation method again with two nulls and this
 * object.
 */
package app.account;

import com.draririo.ev.msp.domain.models.PSPProvidersType;

// Continuation state for PaymentMeanInteractor.validatePspProvider$suspendBusiness.
public final class PspProviderContinuation extends hg.c_2 {
    public Object result;
    public int label;
    public final PaymentMeanInteractor owner;
    public PSPProvidersType providerType;

    public PspProviderContinuation(PaymentMeanInteractor paymentMeanInteractor, fg.e_2 completion) {
        super(completion);
        this.owner = paymentMeanInteractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.validatePspProvider$suspendBusiness(null, null, this);
    }
}
