/*
 * Continuation for PaymentConfigCollector.emit that stores the resumed value and calls emit again
 * with this object.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PaymentConfigCollector owner;

    public MapEmitContinuation(PaymentConfigCollector paymentConfigCollector, Continuation continuation) {
        super(continuation);
        this.owner = paymentConfigCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label before re-entry; the null value argument carries nothing.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
