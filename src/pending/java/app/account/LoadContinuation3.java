/*
 * Holds the resume state for PowerLocationsFetcher.fetchPowers, which takes only a continuation;
 * resuming records the result and calls fetchPowers again with itself.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class LoadContinuation3 extends ContinuationImpl {

    public Object result;

    public int state;

    public final PowerLocationsFetcher fetcher;

    public LoadContinuation3(PowerLocationsFetcher fetcher, Continuation $completion) {
        this.fetcher = fetcher;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit and keeps the low bits, so state 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.fetcher.fetchPowers(this);
    }

}
