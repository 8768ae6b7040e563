/*
 * Resumption state for a suspended ChargeTransactionRepository.execute call. On resume it records
 * the result, flags the label, and calls execute again with itself as the continuation and null
 * for both string arguments.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChargeTransactionRepository repository;

    public RepositoryCallContinuation(ChargeTransactionRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored first so that the value delivered on resume is kept on this object for the
        // execute call.
        this.result = result;
        // Marks the continuation as resumed before re-entering the call
        this.label |= Integer.MIN_VALUE;
        return this.repository.execute((String)null, (String)null, (Continuation)this);
    }
}
