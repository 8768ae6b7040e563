/*
 * Lifts one List into a single-emission flow of Success, for use where a suspend function of two
 * arguments is expected. Each invoke creates a new instance holding the list, and that instance's
 * invokeSuspend wraps the list.
 */
package app.sync;

import kotlinx.coroutines.flow.FlowKt;
import kotlin.ResultKt;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.result.Success;

public final class ListFlowMapper extends SuspendLambda implements Function2<Object, Object, Object> {

    public ListFlowMapper(int i, Continuation complete) {
        super(i, complete);
    }

    @Override
    public final Object invoke(Object value, Object complete){
        return ((ListFlowMapper) create((List) value, (Continuation) complete))
                .invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The int constructor argument only sets the arity. create always supplies 2 and makes a fresh
     * instance, so the original is left unchanged.
     */
    @Override
    public final Continuation create(Object value, Continuation complete) {
        ListFlowMapper listFlowMapper = new ListFlowMapper(2, complete);
        listFlowMapper.items = value;
        return listFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with; invoke resumes with Unit, so this
        // does not throw on that path.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        Success success = new Success(list);
        kotlinx.coroutines.flow.Flow source = FlowKt.flowOf(success);
        return source;
    }

    public Object items;
}
