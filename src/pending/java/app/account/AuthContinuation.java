/*
 * Holds the resume state for AccountTypeResolver.resolveAccountType; resuming stores the result
 * and calls that method again with itself as the continuation.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class AuthContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final AccountTypeResolver resolver;

    public AuthContinuation(AccountTypeResolver resolver, Continuation $completion) {
        this.resolver = resolver;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit and keeps the low bits, so state 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.resolver.resolveAccountType(null, this);
    }

}
