/*
 * Resumes PaymentViewModel2.getPaymentInfo. invokeSuspend stores the resumed value in result, sets
 * the sign bit of label while keeping its lower bits, and re-enters getPaymentInfo with null
 * arguments and this object as continuation. serviceProduct and repository are not set here.
 */
package app.viewmodel;

import app.continuation.ContinuationImpl;
import app.coroutines.Continuation;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;

public final class FetchProductContinuation extends ContinuationImpl {
    public int label;
    public ServiceProduct serviceProduct;
    public Object result;
    public final PaymentViewModel2 outer;
    public PaymentViewModel2 repository;

    public FetchProductContinuation(PaymentViewModel2 paymentViewModel2, Continuation continuation) {
        super(continuation);
        this.outer = paymentViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel2.getPaymentInfo(this.outer, null, null, this);
    }
}
