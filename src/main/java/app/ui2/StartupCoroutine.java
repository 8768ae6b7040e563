/*
 * Coroutine body that refreshes the host fragment's toolbar once when run. invoke builds a fresh
 * instance through create and calls invokeSuspend on it directly, so the body runs to completion
 * without suspending and returns Unit.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseFragment host;

    public StartupCoroutine(BaseFragment baseFragment, Continuation continuation) {
        super(2, continuation);
        this.host = baseFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartupCoroutine(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not used by the body; only the continuation matters for
        // create.
        StartupCoroutine startupCoroutine = (StartupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value passed on resumption carries a failure, it is rethrown before the toolbar
        // is touched.
        ResultKt.throwOnFailure(obj);
        int flag = BaseFragment.DEFAULT_FLAG;
        this.host.updateToolbar();
        return Unit.INSTANCE;
    }
}
