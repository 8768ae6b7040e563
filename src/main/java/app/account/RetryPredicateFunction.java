/*
 * Decides from the thrown error and the attempt count whether a failed flow should be tried again.
 * invoke copies the error and count into a new instance and evaluates it at once, returning a
 * Boolean.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import errors.RetryableException;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class RetryPredicateFunction extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    /**
     * Number of attempts made so far, compared against 3.
     */
    public long attempts;

    public Throwable error;

    public RetryPredicateFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    // Retries during the first three attempts, and always for retryable errors.
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Throwable th = this.error;
        // Example: 2 attempts with any error gives true, 3 attempts with an IllegalStateException
        // gives false, and 10 attempts with a RetryableException gives true; a null error is never
        // a RetryableException.
        return Boolean.valueOf(this.attempts < 3 || (th instanceof RetryableException));
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        FlowCollector flowCollector = (FlowCollector) p1;
        Throwable th = (Throwable) p2;
        long jLongValue = ((Number) p3).longValue();
        Continuation next = (Continuation) p4;
        RetryPredicateFunction retryPredicateFunction = new RetryPredicateFunction(4, next);
        retryPredicateFunction.error = th;
        retryPredicateFunction.attempts = jLongValue;
        return retryPredicateFunction.invokeSuspend(Unit.INSTANCE);
    }
}
