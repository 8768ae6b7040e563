/*
 * Wraps a SearchPlaces value, held in station$0, in Success and returns it as a one-item flow;
 * each invoke runs on a new instance created with the value.
 */
package app.sync;

import app.domain.SearchPlaces;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.result.Success;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StationMapper
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public Object station$0;

    public StationMapper(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        StationMapper stationMapper = new StationMapper(2, $completion);
        // Untyped storage; the SearchPlaces cast is repeated in invokeSuspend.
        stationMapper.station$0 = value;
        return stationMapper;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        SearchPlaces searchPlaces = (SearchPlaces)object;
        Continuation continuation = (Continuation)object2;
        // A non-SearchPlaces argument fails at this cast before any instance exists.
        return ((StationMapper)this.create(searchPlaces, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        SearchPlaces station = (SearchPlaces)this.station$0;
        Success success = new Success(station);
        // flowOf emits the single Success and then completes.
        return kotlinx.coroutines.flow.FlowKt.flowOf(success);
    }
}
