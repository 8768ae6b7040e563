/*
 * Continuation for PaymentViewModel2.loadPaymentObject: on resume it stores the result, sets the
 * top bit of label and calls loadPaymentObject again with the owner, two null arguments and
 * itself.
 */
package app.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PaymentContinuation2 extends ContinuationImpl {
    public PaymentViewModel2 step;
    public Object result;
    public int label;
    public final PaymentViewModel2 owner;

    public PaymentContinuation2(PaymentViewModel2 owner, Continuation continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the highest bit and keeps the low bits, so label 2 becomes Integer.MIN_VALUE +
        // 2.
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel2.loadPaymentObject(owner, null, null, this);
    }
}
