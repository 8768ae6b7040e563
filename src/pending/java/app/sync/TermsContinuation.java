/*
 * Resumes a suspended TermsRepository.fetchTerms call by storing the result and calling fetchTerms
 * again with itself as the continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TermsContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final TermsRepository termsDataSource;

    public TermsContinuation(TermsRepository termsRepository, Continuation continuation) {
        super(continuation);
        this.termsDataSource = termsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed for the fetchTerms state machine
        state |= Integer.MIN_VALUE;
        // fetchTerms is re-entered with null for both leading arguments and this continuation as
        // the last.
        return termsDataSource.fetchTerms(null, null, this);
    }
}
