/*
 * Continuation for BusinessContractInteractor.getBusinessStatus that stores the resumed value and
 * re-enters the method.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BusinessContractInteractor owner;

    public StoreContinuation(BusinessContractInteractor businessContractInteractor, Continuation continuation) {
        super(continuation);
        this.owner = businessContractInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label before calling getBusinessStatus again with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.getBusinessStatus(this);
    }
}
