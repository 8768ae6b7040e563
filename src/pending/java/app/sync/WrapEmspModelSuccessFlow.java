/*
 * Wraps one EmspModel in a Success and returns it inside a new SourceFlow. invoke calls create,
 * which makes a fresh instance holding the model in value, and then runs invokeSuspend on that
 * instance to build the result.
 */
package app.sync;

import base.Unit;
import builders.SourceFlow;
import coroutines.Continuation;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import model.EmspModel;
import results.Success;
import support.CoroutineUtils;

public final class WrapEmspModelSuccessFlow extends SuspendLambda implements Function2 {
    /**
     * Set only by create; an instance built by the constructor alone holds null.
     */
    public Object value;

    public WrapEmspModelSuccessFlow(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance always gets arity 2 and the given continuation.
        WrapEmspModelSuccessFlow wrapEmspModelSuccessFlow = new WrapEmspModelSuccessFlow(2, continuation);
        wrapEmspModelSuccessFlow.value = value;
        return wrapEmspModelSuccessFlow;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // An argument that is not an EmspModel fails here with ClassCastException.
        return ((WrapEmspModelSuccessFlow) create((EmspModel) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        EmspModel value = (EmspModel) this.value;
        return new SourceFlow(new Success(value));
    }
}
