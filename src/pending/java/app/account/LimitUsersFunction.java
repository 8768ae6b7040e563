/*
 * Maps a Result holding a list. A success of at most ten entries is passed with an IndexedFunction
 * to s_2.A0 and wrapped in a new Success; a longer one is replaced by Success of
 * Defaults.INSTANCE; a failure becomes a new Failure with the same error. Each outcome is wrapped
 * in j_2, and create binds the Result to a fresh instance that invoke runs at once.
 */
package app.account;

import ah.j_2;
import c0.a_2;
import cg.s_2;
import constants.Defaults;
import coroutines.Continuation;
import coroutinesjvm.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import lambdas.IndexedFunction;
import results.Failure;
import results.Result;
import results.Success;
import stdlib.Unit;

public final class LimitUsersFunction extends SuspendLambda implements Function2 {

    public Object result;

    public LimitUsersFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object $result, Continuation $completion) {
        LimitUsersFunction self = new LimitUsersFunction(2, $completion);
        self.result = $result;
        return self;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LimitUsersFunction) create((Result) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object objInvoke;
        Result result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a_2.M($result);
        Result result2 = (Result) this.result;
        if (result2 instanceof Success) {
            // Only up to ten entries are sorted; larger lists yield the default value.
            if (((List) ((Success) result2).value).size() <= 10) {
                result = new Success(s_2.A0((Iterable) ((Success) result2).value, new IndexedFunction(11)));
            } else {
                result = new Success(Defaults.INSTANCE);
            }
            objInvoke = new j_2(result);
        } else {
            // Result is handled only as Success or Failure; any other subtype throws
            // NoWhenBranchMatchedException.
            if (!(result2 instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            Failure failure = new Failure(null, ((Failure) result2).error);
            objInvoke = new j_2(failure);
        }
        return objInvoke;
    }
}
