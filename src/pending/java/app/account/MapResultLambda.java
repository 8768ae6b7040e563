/*
 * Suspend lambda that maps a Result to a new Result wrapped in a j_2. A success value is passed
 * through CoroutineLauncher.wrap, and a failure keeps its exception. create binds the incoming
 * result to a fresh instance, and invoke runs it at once.
 */
package app.account;

import ah.j_2;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.util.CoroutineLauncher;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MapResultLambda extends SuspendLambda implements Function2 {
    public Object value;

    /**
     * The caller supplies the arity, but create always uses 2.
     */
    public MapResultLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MapResultLambda mapResultLambda = new MapResultLambda(2, continuation);
        mapResultLambda.value = obj;
        return mapResultLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c0.a_2.M(obj);
        Result result = (Result) this.value;
        // A Success gives a new Success around the wrapped value; the original Success object is
        // not reused.
        if (result instanceof Success) {
            Object objWrap = CoroutineLauncher.wrap(((Success) result).value);
            return new j_2(new Success(objWrap));
        }
        if (!(result instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        // A Failure keeps its exception and gets a null first argument; any other Result subtype
        // throws NoWhenBranchMatchedException.
        Throwable th = ((Failure) result).exception;
        return new j_2((Result) new Failure(null, th));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MapResultLambda mapResultLambda = (MapResultLambda) create((Result) obj, (Continuation) obj2);
        return mapResultLambda.invokeSuspend(Unit.INSTANCE);
    }
}
