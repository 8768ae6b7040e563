package app.sync;

import app.domain.SearchPlaces;
import bg.Unit;
import fg.Continuation;
import functions.Function2;
import gd.Success;
import hg.SuspendLambda;

/**
 * Suspend lambda that passes a SearchPlaces value through unchanged as a Success in a one-element
 * flow.
 */
public final class StationMapper
extends SuspendLambda
implements Function2 {
    public Object station$0;

    public StationMapper(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        StationMapper stationMapper = new StationMapper(2, $completion);
        // Stored as Object; the cast to SearchPlaces happens only in invokeSuspend.
        stationMapper.station$0 = value;
        return stationMapper;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        SearchPlaces searchPlaces = (SearchPlaces)object;
        Continuation continuation = (Continuation)object2;
        return ((StationMapper)this.create(searchPlaces, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure from the resumed result first.
        c0.a_2.M(result);
        SearchPlaces station = (SearchPlaces)this.station$0;
        Success success = new Success(station);
        return new ah.j_2(success);
    }
}
