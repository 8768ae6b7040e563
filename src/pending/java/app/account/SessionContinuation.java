/*
 * A continuation that resumes the payment-mean service's fetchPaymentMeans. Each resume saves the
 * outcome and calls that method again with a null first argument and this object.
 */
package app.account;

import app.domain.BankCard;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public BankCard card;
    public Object result;
    public int label;
    public FiservPaymentMeanService previousService;
    public final FiservPaymentMeanService service;

    public SessionContinuation(FiservPaymentMeanService fiservPaymentMeanService, Continuation completionCont) {
        super(completionCont);
        this.service = fiservPaymentMeanService;
    }

    @Override
    public final Object invokeSuspend(Object serial) {
        this.result = serial;
        // The sign bit flags a resumption; card and previousService keep their values and are not
        // written here.
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchPaymentMeans(null, this);
    }
}
